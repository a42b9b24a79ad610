/*
 * Typed handle for the dialog_bottom_gift layout, exposing 37 of its views as public final fields:
 * plain Android and AppCompat widgets alongside project widgets from the pay, reusable and widget
 * packages. A concrete subclass finds the views and passes them, in declaration order, to the
 * protected constructor, which stores each one once. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with a null parent and attachToRoot false, so the returned root
 * is detached and its XML layout parameters are not applied until a caller adds it to a container.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftPurchasableView;
import com.pelridor.selnerex.ui.pay.view.AdvancedGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.BlindBoxGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.CoupleGiftTipsView;
import com.pelridor.selnerex.ui.pay.view.GiftActivityDetailTipsView;
import com.pelridor.selnerex.ui.pay.view.GiftActivityView;
import com.pelridor.selnerex.ui.pay.view.GiftWeeklyStarTipsView;
import com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView;
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout;
import com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview.WeekStarGiftLabelView;
import com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView;
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

public abstract class DialogBottomGiftBinding extends ViewDataBinding {

    /**
     * First constructor argument after localFieldCount; fields are declared in the same order the
     * constructor takes them, which keeps the assignments a one-to-one copy.
     */
    @NonNull
    public final AdvancedGiftTipsView advancedGiftTipsView;

    /**
     * One of five AppCompatTextView fields, with priceTextView, countTextView, firstLabelText and
     * secondLabelText. Because they share a type, passing them to the constructor in the wrong
     * order still compiles and binds the wrong view, so argument position is the only guard.
     */
    @NonNull
    public final AppCompatTextView giftTextView;

    @NonNull
    public final ScrollNumericTextView scrollNumericTextView;

    @NonNull
    public final BlindBoxGiftTipsView blindBoxGiftTipsView;

    /**
     * First of three FrameLayout fields; their ordinals follow constructor order, and the compiler
     * cannot tell the three apart.
     */
    @NonNull
    public final FrameLayout firstFrameLayout;

    /**
     * One of three plain ImageView fields, with badgeImageView and cornerImageView, typed as the
     * framework ImageView rather than an AppCompat class.
     */
    @NonNull
    public final ImageView giftImageView;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final PrimaryColorContentLoadingProgressBar contentLoadingProgressBar;

    @NonNull
    public final CoupleGiftTipsView coupleGiftTipsView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final FirstRechargeTipsImageView firstRechargeTipsImageView;

    @NonNull
    public final GiftActivityDetailTipsView giftActivityDetailTipsView;

    @NonNull
    public final GiftActivityView giftActivityView;

    @NonNull
    public final FrameLayout secondFrameLayout;

    /**
     * giftRecyclerView and panelRecyclerView are both RecyclerView, so an adapter or layout
     * manager must go through the right field; the types alone will not catch a mix-up.
     */
    @NonNull
    public final RecyclerView giftRecyclerView;

    /**
     * First of four RelativeLayout fields, numbered first to fourth in constructor order like the
     * FrameLayout group.
     */
    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final FrameLayout thirdFrameLayout;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final AppCompatTextView countTextView;

    @NonNull
    public final GiftPanelSubColumnLayout subColumnLayout;

    @NonNull
    public final GiftPurchasableView purchasableView;

    @NonNull
    public final ImageView badgeImageView;

    @NonNull
    public final RecyclerView panelRecyclerView;

    @NonNull
    public final GiftWeeklyStarTipsView weeklyStarTipsView;

    @NonNull
    public final ImageView cornerImageView;

    @NonNull
    public final RelativeLayout thirdRelativeLayout;

    @NonNull
    public final RelativeLayout fourthRelativeLayout;

    /**
     * Five plain View fields are named as dividers: firstDividerView to fourthDividerView here,
     * and fifthDividerView further down. Only their constructor position tells them apart.
     */
    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final View thirdDividerView;

    @NonNull
    public final View fourthDividerView;

    @NonNull
    public final LuckyGiftTipView luckyGiftTipView;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatTextView firstLabelText;

    @NonNull
    public final AppCompatTextView secondLabelText;

    /**
     * Declared after the label texts rather than with the other four dividers, so its constructor
     * argument sits between secondLabelText and weekStarGiftLabelView.
     */
    @NonNull
    public final View fifthDividerView;

    /**
     * Last field and last constructor argument; adding a view means extending the fields, the
     * parameters and the assignments in matching order.
     */
    @NonNull
    public final WeekStarGiftLabelView weekStarGiftLabelView;

    /**
     * Takes the root, the local field count and then the 37 views, in field-declaration order.
     * Each view is assigned once below and never again, since every field is final.
     */
    protected DialogBottomGiftBinding(Object bindingComponent, View root, int localFieldCount
            , com.pelridor.selnerex.ui.pay.view.AdvancedGiftTipsView advancedGiftTipsView
            , androidx.appcompat.widget.AppCompatTextView giftTextView
            , com.pelridor.selnerex.ui.reusable.ScrollNumericTextView scrollNumericTextView
            , com.pelridor.selnerex.ui.pay.view.BlindBoxGiftTipsView blindBoxGiftTipsView
            , android.widget.FrameLayout firstFrameLayout
            , android.widget.ImageView giftImageView
            , androidx.appcompat.widget.AppCompatTextView priceTextView
            , com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar contentLoadingProgressBar
            , com.pelridor.selnerex.ui.pay.view.CoupleGiftTipsView coupleGiftTipsView
            , androidx.appcompat.widget.AppCompatButton actionButton
            , com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView firstRechargeTipsImageView
            , com.pelridor.selnerex.ui.pay.view.GiftActivityDetailTipsView giftActivityDetailTipsView
            , com.pelridor.selnerex.ui.pay.view.GiftActivityView giftActivityView
            , android.widget.FrameLayout secondFrameLayout
            , androidx.recyclerview.widget.RecyclerView giftRecyclerView
            , android.widget.RelativeLayout firstRelativeLayout
            , android.widget.FrameLayout thirdFrameLayout
            , android.widget.RelativeLayout secondRelativeLayout
            , androidx.appcompat.widget.AppCompatTextView countTextView
            , com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout subColumnLayout
            , com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftPurchasableView purchasableView
            , android.widget.ImageView badgeImageView
            , androidx.recyclerview.widget.RecyclerView panelRecyclerView
            , com.pelridor.selnerex.ui.pay.view.GiftWeeklyStarTipsView weeklyStarTipsView
            , android.widget.ImageView cornerImageView
            , android.widget.RelativeLayout thirdRelativeLayout
            , android.widget.RelativeLayout fourthRelativeLayout
            , android.view.View firstDividerView
            , android.view.View secondDividerView
            , android.view.View thirdDividerView
            , android.view.View fourthDividerView
            , com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView luckyGiftTipView
            , androidx.appcompat.widget.LinearLayoutCompat bottomLayout
            , androidx.appcompat.widget.AppCompatTextView firstLabelText
            , androidx.appcompat.widget.AppCompatTextView secondLabelText
            , android.view.View fifthDividerView
            , com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview.WeekStarGiftLabelView weekStarGiftLabelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.advancedGiftTipsView = advancedGiftTipsView;
        this.giftTextView = giftTextView;
        this.scrollNumericTextView = scrollNumericTextView;
        this.blindBoxGiftTipsView = blindBoxGiftTipsView;
        this.firstFrameLayout = firstFrameLayout;
        this.giftImageView = giftImageView;
        this.priceTextView = priceTextView;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.coupleGiftTipsView = coupleGiftTipsView;
        this.actionButton = actionButton;
        this.firstRechargeTipsImageView = firstRechargeTipsImageView;
        this.giftActivityDetailTipsView = giftActivityDetailTipsView;
        this.giftActivityView = giftActivityView;
        this.secondFrameLayout = secondFrameLayout;
        this.giftRecyclerView = giftRecyclerView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.thirdFrameLayout = thirdFrameLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.countTextView = countTextView;
        this.subColumnLayout = subColumnLayout;
        this.purchasableView = purchasableView;
        this.badgeImageView = badgeImageView;
        this.panelRecyclerView = panelRecyclerView;
        this.weeklyStarTipsView = weeklyStarTipsView;
        this.cornerImageView = cornerImageView;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.thirdDividerView = thirdDividerView;
        this.fourthDividerView = fourthDividerView;
        this.luckyGiftTipView = luckyGiftTipView;
        this.bottomLayout = bottomLayout;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.fifthDividerView = fifthDividerView;
        this.weekStarGiftLabelView = weekStarGiftLabelView;
    }

    @NonNull
    public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, for the
        // caller to add to a container.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_bottom_gift, null, false, bindingComponent);
    }
}
