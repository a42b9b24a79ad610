/*
 * Draws rows of new followers with a 48dp avatar, the nick tinted by VIP grade, a VIP medal, a
 * relative follow time and a follow button. The button's label and enabled state come from
 * isFriend. Button clicks are passed to an OnFollowListener set through setOnFollowListener, and
 * only the uid travels with them. The adapter never changes an item itself, so the owner must
 * update the data and refresh for the button to flip.
 */
package com.pelridor.selnerex.ui.im.recent.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.xchat_core.result.FansFriendsItem;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

public class NewFansAdapter extends BaseQuickAdapter<FansFriendsItem, BaseViewHolder> {
    /**
     * Stays null until setOnFollowListener is called; until then button clicks are ignored.
     */
    private OnFollowListener listener;

    public NewFansAdapter(int layoutResId) {
        super(layoutResId);
    }


    private void onFollowClick(FansFriendsItem item, View v) {
        if (listener == null) {
            return;
        }
        if (item.isFriend()) {
            listener.onUnfollow(item.getUid());
        } else {
            listener.onFollow(item.getUid());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FansFriendsItem item) {
        CorneredImageView imageView = helper.getView(R.id.imageView);
        VipExclusiveTextView textView = helper.getView(R.id.nick_name_text_view);
        AppCompatTextView tvTime = helper.getView(R.id.tv_time);
        AppCompatButton btnAttention = helper.getView(R.id.bt_attention);
        VipLevelMedalView mVipLevelMedalView = helper.getView(R.id.vip_level_medal_view);
        ImageLoadUtils.loadImage(mContext, item.getAvatar(), Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), imageView);
        textView.setText(item.getNick());
        textView.setVipGrade(item.getRealVipGrade(), Color.BLACK);
        mVipLevelMedalView.setVipLevel(item.getRealVipGrade());
        // The relative time text is placed into the pay_attention format string as its single
        // argument.
        String time = DateTimeUtils.formatSmartTime(item.getTime(), true);
        tvTime.setText(mContext.getResources().getString(R.string.pay_attention, time));
        // A friend gets a disabled button labelled has_attention, and anyone else gets an enabled
        // main_attention button.
        btnAttention.setEnabled(!item.isFriend());
        if (item.isFriend()) {
            btnAttention.setText(R.string.has_attention);
        } else {
            btnAttention.setText(R.string.main_attention);
        }
        // The listener is set again on each bind so a recycled button acts on the item it now
        // shows.
        btnAttention.setOnClickListener(v -> onFollowClick(item, v));
    }

    public void setOnFollowListener(OnFollowListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the adapter, which receives only the uid and must do the
     * request and the refresh itself.
     */
    public interface OnFollowListener {
        void onFollow(long uid);

        void onUnfollow(long uid);
    }
}
