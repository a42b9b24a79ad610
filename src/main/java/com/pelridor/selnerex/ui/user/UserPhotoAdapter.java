/*
 * Shows a user's photos in a RecyclerView, drawing any entry whose pid is -1 as a fixed add-photo
 * button instead of a loaded image. setPhotos replaces the whole list and rebinds every row.
 * onBindViewHolder picks one of the two branches for each entry and wires the image view's click
 * to the single OnPhotoClickListener. That listener gets either an add request or the tapped photo
 * with its position.
 */
package com.pelridor.selnerex.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.GlideApp;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ResizeMode;

import java.util.ArrayList;
import java.util.List;

public class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.PhotoViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setPhotos is called; setPhotos must not be
     * given null, because getItemCount calls size on the list.
     */
    private List<UserPhoto> photos = new ArrayList<>();
    private OnPhotoClickListener listener;

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        UserPhoto photo = photos.get(position);
        final int index = position;
        // pid -1 marks the "add photo" placeholder entry
        if (photo.getPid() == -1) {
            holder.getImageView().setOnClickListener(v -> onAddClick(v));
            // Clearing the Glide request first stops a load still pending for this recycled view's
            // previous photo from later replacing the add-photo drawable.
            GlideApp.with(holder.getImageView().getContext()).clear(holder.getImageView());
            holder.getImageView().setImageResource(R.drawable.profile_btn_photos);
            return;
        }
        // The listener receives the position captured at bind time, which changes only when the
        // row is bound again.
        holder.getImageView().setOnClickListener((v) -> onPhotoClick(index, photo, v));
        // The URL asks for a 94 by 105 dp image; CenterCrop runs before RoundedCorners so the 15
        // dp corners are cut on the cropped shape, and both the placeholder and the error state
        // show content_empty.
        GlideApp.with(holder.getImageView().getContext())
                .load(ResizeMode.FIXED.INSTANCE.getUrl(photo.getPhotoUrl(), ScreenUtil.dip2px(94), ScreenUtil.dip2px(105)))
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(15)))
                .placeholder(R.drawable.content_empty).error(R.drawable.content_empty)
                .into(holder.getImageView());
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photo, parent, false));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void setPhotos(List<UserPhoto> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both click handlers do nothing while no listener has been set.
     */
    private void onAddClick(View v) {
        if (listener != null) {
            listener.onAddPhotoClick();
        }
    }

    private void onPhotoClick(int position, UserPhoto photo, View v) {
        if (listener != null) {
            listener.onPhotoClick(position, photo);
        }
    }

    public interface OnPhotoClickListener {
        void onAddPhotoClick();

        void onPhotoClick(int position, UserPhoto photo);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_user_photo);
        }

        public AppCompatImageView getImageView() {
            return imageView;
        }
    }
}
