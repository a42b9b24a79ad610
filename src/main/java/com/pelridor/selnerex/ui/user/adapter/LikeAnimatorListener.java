/*
 * Marks a like as done once its Lottie animation finishes, and rebinds the row so it shows the
 * liked frame. Only onAnimationEnd does anything; the other three callbacks are empty.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.animation.Animator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.user.UserLikeItemInfo;

class LikeAnimatorListener implements Animator.AnimatorListener {
    final UserLikeItemInfo info;
    final BaseViewHolder holder;
    final LikeDetailAdapter adapter;

    LikeAnimatorListener(LikeDetailAdapter adapter, UserLikeItemInfo info, BaseViewHolder holder) {
        this.info = info;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogUtil.d("LikeDetailAdapter", "onAnimationEnd。。。。");
        info.setTodayIsLiked(true);
        try {
            // getAdapterPosition returns -1 when the holder is no longer bound to a position, so
            // setData can throw; the exception is caught and logged, and info stays marked as
            // liked.
            adapter.setData(holder.getAdapterPosition(), info);
        } catch (Exception e) {
            LogUtil.d("LikeDetailAdapter", "setData error:" + LikeDetailAdapter.class.getSimpleName());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
