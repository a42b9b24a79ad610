/*
 * Binds UserLikeItemInfo rows with nickname, record date, avatar and a Lottie like button. A tap
 * plays the animation and attaches a LikeAnimatorListener, which marks the item liked and rebinds
 * it when the animation ends. The same tap notifies the single OnLikeClickListener right away,
 * without waiting for the animation.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.UserLikeItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

public class LikeDetailAdapter extends BaseQuickAdapter<UserLikeItemInfo, BaseViewHolder> {

    private OnLikeClickListener likeClickListener;

    public LikeDetailAdapter() {
        super(R.layout.activity_like_detail_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLikeItemInfo item) {
        if (item == null) return;
        bindLikeItem(helper, item);
    }

    private void bindLikeItem(BaseViewHolder holder, UserLikeItemInfo itemInfo) {
        holder.setText(R.id.nick_text_view, itemInfo.getNick())
                .addOnClickListener(R.id.lottie_attention)
                .setText(R.id.tv_time, DateTimeUtils.formatDate(itemInfo.getRecordDate(), "yyyy-MM-dd"));
        ImageLoadUtils.loadAvatar(mContext, itemInfo.getAvatar(), (ImageView) holder.getView(R.id.iv_cover), true);
        LottieAnimationView lottieAnimationView = holder.getView(R.id.lottie_attention);
        // Cancelling first stops any animation still running from the item this recycled view
        // showed before; a progress of 1 shows the liked end frame and 0 the unliked start frame.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setProgress(itemInfo.isTodayIsLiked() ? 1.0f : 0.0f);
        lottieAnimationView.setOnClickListener((v) -> onLikeAnimation(lottieAnimationView, itemInfo, holder, v));
    }

    private void onLikeAnimation(LottieAnimationView lottieAnimationView, UserLikeItemInfo itemInfo, BaseViewHolder holder, View v) {
        // Removing old listeners leaves only this item's listener, so a listener from an earlier
        // bind of the same view cannot mark a different item as liked.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new LikeAnimatorListener(this, itemInfo, holder));
        lottieAnimationView.playAnimation();

        if (this.likeClickListener != null) {
            likeClickListener.onLikeClick(itemInfo);
        }
    }

    public void setLikeClickListener(OnLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public interface OnLikeClickListener {
        void onLikeClick(UserLikeItemInfo itemInfo);
    }
}
