/*
 * Shows medals as cells with a name and an image, and can run in a selectable mode that frames
 * chosen medals. Callers set the medal list, the chosen list, the mode and the click listener
 * through setters. None of these setters calls notifyDataSetChanged, so the caller must refresh
 * the adapter after changing them. Each bind grays out type-1 medals that are not owned and resets
 * any filter or background a recycled holder may carry.
 */
package com.pelridor.selnerex.ui.medalauthority.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.ViewShakeUtils;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class UserMedalAdapter extends RecyclerView.Adapter<UserMedalAdapter.UserMedalHolder> {
    private List<Medal> medals;
    private Context context;
    private boolean selectable = false;
    private List<Medal> selectedMedals;
    private OnMedalClickListener listener;

    public UserMedalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Medals are matched by id, not by reference, so a different Medal object with the same id
     * counts as selected. A null or empty chosen list means that nothing is selected.
     */
    private boolean isMedalSelected(Medal medal) {
        if (ListUtils.isListEmpty(selectedMedals))
            return false;
        for (Medal selectedMedal : selectedMedals) {
            if (selectedMedal.getId() == medal.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(UserMedalHolder holder, final int position) {
        final Medal medal = medals.get(position);
        // The listener gets the position and the medal captured at bind time. It is called before
        // the shake, so medals that are not owned still reach it. The shake runs only in
        // selectable mode.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMedalClick(position, medal);
                }
                if (!medal.isHave() && selectable) {
                    ViewShakeUtils.shake(v);
                }
            }
        });

        holder.medalName.setText(medal.getName());

        // A saturation of 0 turns the image grayscale. The else branch clears the filter, so a
        // recycled holder never keeps the gray look of an earlier medal.
        if (1 == medal.getType() && !medal.isHave()) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            holder.medalImage.setColorFilter(colorFilter);
        } else {
            holder.medalImage.setColorFilter(null);
        }
        // Images are requested at 512 by 512, whatever the cell size.
        ImageLoadUtils.loadImage(context, medal.getUrl(), 512, 512, holder.medalImage);

        // In selectable mode, chosen medals get one frame drawable and the others get another.
        // Outside that mode the background is removed, so recycled cells show no frame.
        if (selectable) {
            if (isMedalSelected(medal)) {
                holder.medalImageLayout.setBackgroundResource(R.drawable.medal_choice_box4);
            } else {
                holder.medalImageLayout.setBackgroundResource(R.drawable.medal_choice_box3);
            }
        } else {
            holder.medalImageLayout.setBackground(null);
        }

    }

    @Override
    public UserMedalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View conentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_medal, parent, false);
        return new UserMedalHolder(conentView);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(OnMedalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setMedals is called, the list reports zero items.
        if (medals == null)
            return 0;
        return medals.size();
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    public void setSelectedMedals(List<Medal> selectedMedals) {
        this.selectedMedals = selectedMedals;
    }

    /**
     * Looks up the cell's views once, when the holder is created, so that binding doesn't search
     * the layout again.
     */
    public class UserMedalHolder extends RecyclerView.ViewHolder {

        private ImageView medalImage;
        private TextView medalName;
        private View rootLayout;
        private View medalImageLayout;

        public UserMedalHolder(View itemView) {
            super(itemView);
            medalImage = (ImageView) itemView.findViewById(R.id.medal_img);
            medalName = (TextView) itemView.findViewById(R.id.medal_name);
            rootLayout = itemView.findViewById(R.id.root_layout);
            medalImageLayout = itemView.findViewById(R.id.ll_medal_img);
        }
    }

    public interface OnMedalClickListener {
        void onMedalClick(int position, Medal medal);
    }
}
