package com.pelridor.selnerex.ui.voice.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, followed by an add cell while fewer than maxCount are picked.
 * Tapping the add cell goes to the listener, which opens the picker.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private final Context context;
    private final OnAddClickListener listener;
    private List<LocalMedia> data = new ArrayList<>();
    private int maxCount = 9;

    public MediaAdapter(Context context, OnAddClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<LocalMedia> getData() {
        return data;
    }

    /**
     * The list is kept as passed; the caller notifies the change.
     */
    public void setData(List<LocalMedia> data) {
        this.data = data;
    }

    private boolean isAddCell(int position) {
        return position == data.size();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_voice_group_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.imageView.setImageResource(R.drawable.ic_add_photo);
            holder.imageView.setOnClickListener(v -> listener.onAddClick());
            return;
        }
        // A recycled add cell keeps its click listener, so it is cleared here.
        holder.imageView.setOnClickListener(null);
        ImageLoadUtils.loadImage(context, data.get(position).getAvailablePath(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return data.size() < maxCount ? data.size() + 1 : data.size();
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_media);
        }
    }
}
