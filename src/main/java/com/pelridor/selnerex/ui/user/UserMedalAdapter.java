/*
 * Shows a list of medals with names, greying out type-1 medals the user does not have. It can also
 * draw a selection frame that marks medals whose id appears in a separately supplied selected
 * list. Callers set the medals, the selected list, the selection mode and the click listener
 * through setters. None of these setters notifies the adapter, so a change shows only when rows
 * are bound again. Taps are passed to the listener with the bound position and medal.
 */
package com.pelridor.selnerex.ui.user;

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
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.List;

public class UserMedalAdapter extends RecyclerView.Adapter<UserMedalAdapter.UserMedalHolder> {

    private List<Medal> medals;
    private Context context;

    public interface OnMedalClickListener {
        void onMedalClick(int pos, Medal medal);
    }

    /**
     * When false, each row's frame background is removed. When true, selected medals get
     * medal_choice_box4 and the others get medal_choice_box3.
     */
    private boolean showSelection = false;
    private OnMedalClickListener listener;


    /**
     * Matched against medals by id, not by object. A null or empty list means nothing is selected.
     */
    private List<Medal> selectedMedals;

    public void setSelectedMedals(List<Medal> selectedMedals) {
        this.selectedMedals = selectedMedals;
    }

    @Override
    public int getItemCount() {
        if (medals == null) {
            return 0;
        } else {
            return medals.size();
        }
    }

    /**
     * Medals start as null until setMedals is called, so the adapter reports zero items.
     */
    public UserMedalAdapter(Context context) {
        this.context = context;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    @Override
    public UserMedalAdapter.UserMedalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_medal, parent, false);
        return new UserMedalAdapter.UserMedalHolder(view);
    }

    public void setOnMedalClickListener(OnMedalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final UserMedalAdapter.UserMedalHolder holder, int position) {

        // No null check is needed while the count comes from getItemCount, which is 0 for a null
        // list, so this is never reached then.
        final Medal medal = medals.get(position);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMedalClick(position, medal);
                }
            }
        });

        holder.nameView.setText(medal.getName());
        // Same greying rule as the info adapter. Clearing the filter in the else branch stops a
        // recycled holder from staying grey.
        if (1 == medal.getType() && !medal.isHave()) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);  //饱和度 0灰色
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            holder.medalImg.setColorFilter(colorMatrixColorFilter);
        } else {
            holder.medalImg.setColorFilter(null);
        }

        ImageLoadUtils.loadImage(context, medal.getUrl(), holder.medalImg);

        // The frame is reset on every bind in both modes, so a recycled holder never keeps the
        // previous row's frame.
        if (showSelection) {
            if (isSelected(medal)) {
                holder.selectBox.setBackgroundResource(R.drawable.medal_choice_box4);
            } else {
                holder.selectBox.setBackgroundResource(R.drawable.medal_choice_box3);
            }
        } else {
            holder.selectBox.setBackground(null);
        }
    }


    /**
     * Scans selectedMedals in order and stops at the first id match. For example, with selected
     * ids 3 and 7, a medal with id 7 returns true and one with id 5 returns false.
     */
    private boolean isSelected(Medal medal) {
        if (ListUtils.isListEmpty(selectedMedals))
            return false;
        for (Medal selectedMedal : selectedMedals) {
            if (selectedMedal.getId() == medal.getId()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only stores the flag. Rows pick it up the next time they are bound.
     */
    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }


    /**
     * selectBox is the ll_medal_img container, and its background draws the selection frame around
     * the image.
     */
    public class UserMedalHolder extends RecyclerView.ViewHolder {
        private ImageView medalImg;
        private View rootView;
        private TextView nameView;
        private View selectBox;


        public UserMedalHolder(View itemView) {
            super(itemView);
            medalImg = itemView.findViewById(R.id.medal_img);
            nameView = itemView.findViewById(R.id.medal_name);
            rootView = itemView.findViewById(R.id.root_layout);
            selectBox = itemView.findViewById(R.id.ll_medal_img);
        }
    }
}
