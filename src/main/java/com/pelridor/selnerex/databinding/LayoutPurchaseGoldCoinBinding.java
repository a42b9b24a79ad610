/*
 * Holds final typed references to the gold coin purchase screen's views: toolbar, card containers,
 * balance text, activities banner, purchase list and top banner image. They are set once by the
 * protected constructor, which a subclass calls with views it has found. No root layout field is
 * declared here, so the subclass keeps its own.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView;
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

public abstract class LayoutPurchaseGoldCoinBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final CardView balanceDetailContainer;

    @NonNull
    public final ScrollNumericTextView balanceTextView;

    @NonNull
    public final AppCompatTextView contactUsTextView;

    @NonNull
    public final PurchaseActivitiesBanner purchaseActivitiesBanner;

    @NonNull
    public final CardView purchaseActivitiesContainer;

    @NonNull
    public final RecyclerView purchaseListRecyclerView;

    @NonNull
    public final ImageView topBannerView;

    /**
     * A subclass must pass the views in this parameter order, which matches the field order but
     * not the slot numbers the subclass uses.
     */
    protected LayoutPurchaseGoldCoinBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppToolBar appToolBar, CardView balanceDetailContainer,
            ScrollNumericTextView balanceTextView, AppCompatTextView contactUsTextView,
            PurchaseActivitiesBanner purchaseActivitiesBanner,
            CardView purchaseActivitiesContainer, RecyclerView purchaseListRecyclerView,
            ImageView topBannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.balanceDetailContainer = balanceDetailContainer;
        this.balanceTextView = balanceTextView;
        this.contactUsTextView = contactUsTextView;
        this.purchaseActivitiesBanner = purchaseActivitiesBanner;
        this.purchaseActivitiesContainer = purchaseActivitiesContainer;
        this.purchaseListRecyclerView = purchaseListRecyclerView;
        this.topBannerView = topBannerView;
    }

}
