/*
 * Fills each home broadcast row with the sender's avatar, message, nickname, gender and birth
 * badge, and formatted time. It also rotates the row background among three drawables.
 * onBindViewHolder records a row index before delegating, and convert, which the base adapter
 * calls during that bind, reads the index to pick the drawable.
 */
package com.pelridor.selnerex.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.utils.TimeFormatUtils;
import com.pelridor.xchat_core.home.HomeBroadcast;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class BroadcastAdapter extends BaseQuickAdapter<HomeBroadcast, BaseViewHolder> {

    /**
     * Set just before each bind and read in convert, so it only holds a meaningful value during
     * that bind.
     */
    private int mRowIndex;

    public BroadcastAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBroadcast broadcast) {
        // background cycles through three drawables by row
        int res;
        // Index mod 3 picks the background: 1 gives bg1, 2 gives bg2, 0 gives bg3.
        if (mRowIndex % 3 == 2) {
            res = R.drawable.broadcast_item_bg2;
        } else {
            res = R.drawable.broadcast_item_bg1;
        }
        // Worked example with no header: positions 0, 1, 2 give indexes 1, 2, 3, and so bg1, bg2,
        // bg3, then the cycle repeats.
        if (mRowIndex % 3 == 0) {
            res = R.drawable.broadcast_item_bg3;
        }
        holder.getView(R.id.rl_broadcast_bg).setBackgroundResource(res);
        ImageLoadUtils.loadCircleImage(mContext, broadcast.getAvatar(), (ImageView) holder.getView(R.id.iv_cover), R.drawable
                .ic_no_avatar);
        holder.setText(R.id.tv_broadcast_content, broadcast.getMsg());
        holder.setText(R.id.nick_text_view, broadcast.getNick());
        UserGenderView userGenderView = holder.getView(R.id.user_gender_view);
        userGenderView.setUserGender(broadcast.getGender());
        userGenderView.setUserBirth(broadcast.getBirth());
        holder.setText(R.id.tv_time, TimeFormatUtils.formatTime(mContext, broadcast.getCrateTimeStr()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Subtracting the header count makes the first data row get index 1 whatever headers sit
        // above it.
        mRowIndex = position - getHeaderLayoutCount() + 1;
        super.onBindViewHolder(holder, position);
    }
}
