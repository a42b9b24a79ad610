/*
 * Stacks combo gift banner items vertically, shows at most maxVisibleCount at once and queues the
 * rest in arrival order. A 250 ms main-thread ticker dismisses items by age. Each dismissal posts
 * a slide-out animation, and when it ends AnimationEndListener removes the view and calls
 * showNextPending to promote the oldest queued model. Updates for a combo id go to its LOADING
 * view if one exists, otherwise to its queued model. release must be called to stop the ticker and
 * clear views and the queue.
 */
package com.pelridor.selnerex.ui.widget.combogiftview;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.Schedulers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selnerex.uikit.utils.LocaleUtils;
import com.pelridor.selnerex.R;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class GiftComboBannerView extends LinearLayout {
    public static final String TAG = "GiftComboBannerView";
    /**
     * The cap is compared with getChildCount, which still includes children that are sliding out,
     * so a slot frees only once their animation ends.
     */
    public int maxVisibleCount = 3;
    private Handler handler;
    /**
     * A FIFO of models waiting for a free slot. New models are appended at the end and
     * showNextPending takes from the front.
     */
    private LinkedList<GiftComboBannerItemUIModel> pendingModels = new LinkedList<>();
    CompositeDisposable disposables = new CompositeDisposable();

    public GiftComboBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        this.setTranslationZ(1.f);

        // Created on the constructing thread's looper; dismissChild posts the slide-out animations
        // through it.
        handler = new Handler();
        pendingModels.clear();
        // Check every 250 ms for items that have been shown long enough
        disposables.add(
                Observable.interval(250L, TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.mainThread())
                        .subscribe(this::removeExpiredItems, this::handleError)
        );

    }

    /**
     * dismissChild only flags and posts, and removes nothing right away, so child indices stay
     * valid for the whole loop.
     */
    private void removeExpiredItems(Long tick) throws Exception {
        long now = System.currentTimeMillis();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ComboGiftBannerView itemView = (ComboGiftBannerView) getChildAt(i);

            final GiftComboBannerItemUIModel item = itemView.getItemUIModel();
            // Items younger than 5 s are kept. For example, an item started 6 s ago is dismissed
            // if it is LOADING, while an item in any other state waits until 10 s.
            if (item == null || (now - item.getStartTime()) < 5 * 1000) {
                continue;
            }
            if (item.getAnim() == GiftComboBannerItemUIModel.GiftAnim.LOADING) {
                dismissChild(i);
            } else if (now - item.getStartTime() >= 10 * 1000) {
                dismissChild(i);
            }
        }
    }

    /**
     * After onError the interval stream ends, so every child is dismissed once and no further
     * ticks arrive.
     */
    private void handleError(Throwable e) throws Exception {

        for (int i = 0, count = getChildCount(); i < count; i++) {
            dismissChild(i);
        }
        Log.e(TAG, e.getLocalizedMessage());
    }

    private void animateRemove(ComboGiftBannerView child) {

        ObjectAnimator translationX;
        // In right-to-left layouts the child slides right by its measured width; otherwise it
        // slides left by the same distance, over 400 ms.
        if (LocaleUtils.isRtl()) {
            translationX = ObjectAnimator.ofFloat(child, "translationX", 0, child.getMeasuredWidth());
        } else {
            translationX = ObjectAnimator.ofFloat(child, "translationX", 0, -child.getMeasuredWidth());
        }
        translationX.setDuration(400);
        translationX.addListener(new AnimationEndListener(this, child));
        translationX.start();
    }

    /**
     * Out-of-range indices are ignored. The model is marked DISAPPEARING at once, so
     * findLoadingItemView stops matching it before the animation begins.
     */
    private void dismissChild(int v) {
        if (v >= getChildCount()) {
            return;
        }

        ComboGiftBannerView child = (ComboGiftBannerView) getChildAt(v);
        if (child.getItemUIModel() != null) {
            child.getItemUIModel().setAnim(GiftComboBannerItemUIModel.GiftAnim.DISAPPEARING);
        }
        handler.post(() -> animateRemove(child));

    }

    /**
     * A live LOADING view for the same combo id is rebound in place. With no such view, a new view
     * is made if there is room; if not, the model is merged into a queued entry with the same id
     * or appended to the queue.
     */
    private void addOrUpdateItem(GiftComboBannerItemUIModel item) {
        if (item == null) {
            return;
        }

        ComboGiftBannerView view = findLoadingItemView(item.getComboId());
        int count = getChildCount();
        if (view == null) {
            if (count < maxVisibleCount) {
                view = createItemView(item);
            } else {
                boolean isAdded = false;
                // The loop does not break, so every queued entry with a matching id is
                // overwritten, and each keeps its place in the queue.
                for (GiftComboBannerItemUIModel temp : pendingModels) {
                    if (temp.getComboId().equals(item.getComboId())) {
                        temp.setCurrentNum(item.getCurrentNum());
                        temp.setComboCount(item.getComboCount());
                        temp.setComboFrequencyCount(item.getComboFrequencyCount());
                        temp.setAvatar(item.getAvatar());
                        temp.setTitle(item.getTitle());
                        temp.setSubtitle(item.getSubtitle());
                        temp.setGiftUrl(item.getGiftUrl());
                        temp.setComboId(item.getComboId());
                        isAdded = true;

                    }
                }
                if (!isAdded) {
                    pendingModels.addLast(item);
                }
            }
        } else {
            view.bindItem(item);
        }
        // Only visible views get hat_view toggled here; queued models skip this step.
        if (view != null) {
            View hatView = view.findViewById(R.id.hat_view);
            if (item.isEnableTopRightIcon()) {
                hatView.setVisibility(VISIBLE);
            } else {
                hatView.setVisibility(GONE);
            }
        }
    }

    /**
     * The view is added before binding, so it appears at the bottom of the vertical stack.
     */
    public ComboGiftBannerView createItemView(GiftComboBannerItemUIModel item) {
        ComboGiftBannerView itemView = new ComboGiftBannerView(getContext());
        addView(itemView);
        itemView.bindItem(item);
        return itemView;
    }

    public void addItem(GiftComboBannerItemUIModel gift) {
        addOrUpdateItem(gift);
    }

    /**
     * Disposing first stops ticks that could dismiss children while views are being cleared.
     * Pending posts are removed before the handler is dropped.
     */
    public void release() {
        disposables.dispose();

        handler.removeCallbacksAndMessages(null);
        handler = null;
        removeAllViews();
        pendingModels.clear();
    }

    /**
     * Only LOADING items match, so an update for a combo that is already disappearing gets a new
     * view or queue entry instead.
     */
    public ComboGiftBannerView findLoadingItemView(String giftComboId) {
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (itemView instanceof ComboGiftBannerView) {
                ComboGiftBannerView childView = (ComboGiftBannerView) itemView;
                GiftComboBannerItemUIModel video = childView.getItemUIModel();
                if (video != null && video.getComboId() != null && video.getComboId().equals(giftComboId) && video.getAnim() == GiftComboBannerItemUIModel.GiftAnim.LOADING) {
                    return childView;
                }
            }
        }

        return null;
    }

    /**
     * Takes the oldest queued model and does nothing when the queue is empty. It does not check
     * maxVisibleCount itself.
     */
    public void showNextPending() {
        if (pendingModels == null || pendingModels.isEmpty()) {
            return;
        }

        GiftComboBannerItemUIModel next = pendingModels.removeFirst();
        createItemView(next);
    }
}
