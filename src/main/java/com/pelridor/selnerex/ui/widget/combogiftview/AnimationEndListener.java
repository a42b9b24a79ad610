/*
 * Listens for the exit animation of one combo banner item to finish. It then marks the item
 * DISAPPEARED, hides it and removes it from its GiftComboBannerView, and asks that owner to show
 * the next queued item in the freed slot.
 */
package com.pelridor.selnerex.ui.widget.combogiftview;

import android.animation.Animator;
import android.view.View;

class AnimationEndListener extends AnimationListenerAdapter {

    final ComboGiftBannerView comboView;
    final GiftComboBannerView owner;

    AnimationEndListener(GiftComboBannerView owner, ComboGiftBannerView comboView) {
        super();
        this.comboView = comboView;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Only the removal depends on comboView; showNextPending runs even when it is null.
        if (comboView != null) {
            comboView.getItemUIModel().setAnim(GiftComboBannerItemUIModel.GiftAnim.DISAPPEARED);
            comboView.setVisibility(View.GONE);
            // Removing the child lowers the owner's child count, and that count is what
            // addOrUpdateItem checks against maxVisibleCount.
            owner.removeView(comboView);
        }
        owner.showNextPending();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (comboView != null) {
            comboView.getItemUIModel().setAnim(GiftComboBannerItemUIModel.GiftAnim.DISAPPEARED);
            comboView.setVisibility(View.GONE);
            owner.removeView(comboView);
        }
        owner.showNextPending();
    }
}
