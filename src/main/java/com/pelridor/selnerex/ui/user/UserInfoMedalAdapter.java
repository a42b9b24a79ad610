/*
 * Shows a row of medal images, greying out type-1 medals the user does not have, and passes taps
 * on a medal to an optional listener. The medal list comes in through the constructor and is read
 * directly on every bind. If that list is null there are no rows and binding does nothing. Each
 * bind attaches a new click handler that carries the row's position and medal.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class UserInfoMedalAdapter extends RecyclerView.Adapter<UserInfoMedalAdapter.UserMedalHolder> {

    /**
     * List passed to the constructor and shown as-is. It may be null, in which case getItemCount
     * returns 0.
     */
    private List<Medal> medals;
    private Context context;

    public interface OnMedalClickListener {
        void onMedalClick(int pos, Medal medal);
    }

    /**
     * Optional; while it is null, taps on a medal are ignored.
     */
    private OnMedalClickListener listener;


    @Override
    public int getItemCount() {
        if (medals == null) {
            return 0;
        } else {
            return medals.size();
        }
    }

    public UserInfoMedalAdapter(Context context, List<Medal> medals) {
        this.context = context;
        this.medals = medals;
    }

    public void setOnMedalClickListener(OnMedalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserInfoMedalAdapter.UserMedalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_info_medal, parent, false);
        return new UserInfoMedalAdapter.UserMedalHolder(view);
    }


    @Override
    public void onBindViewHolder(final UserInfoMedalAdapter.UserMedalHolder holder, int position) {
        // Guards against a null list, matching the zero count getItemCount reports in that case.
        if (medals != null) {
            final Medal medal = medals.get(position);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMedalClick(position, medal);
                    }
                }
            });


            // A type-1 medal the user does not have gets a zero-saturation filter. Every other
            // medal has the filter cleared, because recycled holders would otherwise keep the grey
            // filter from an earlier row.
            if (1 == medal.getType() && !medal.isHave()) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);  //饱和度 0灰色
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                holder.medalImg.setColorFilter(colorMatrixColorFilter);
            } else {
                holder.medalImg.setColorFilter(null);
            }

            // The colour filter sits on the ImageView, not the image, so it also applies to the
            // picture loaded here.
            ImageLoadUtils.loadImage(context, medal.getUrl(), holder.medalImg);
        }
    }


    /**
     * Caches the image view and the clickable root view of a medal item.
     */
    public class UserMedalHolder extends RecyclerView.ViewHolder {
        private ImageView medalImg;
        private View rootView;

        public UserMedalHolder(View itemView) {
            super(itemView);
            medalImg = itemView.findViewById(R.id.medal_img);
            rootView = itemView.findViewById(R.id.root_layout);
        }
    }
}
