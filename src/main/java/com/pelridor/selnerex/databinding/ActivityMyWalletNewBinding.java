/*
 * Declares the views of a wallet screen layout as public final fields. They are a nested binding
 * for the gold coin purchase include, a fragment container, a container for floating views, a
 * reward tips view and the root layout. The base constructor receives the observed field count
 * before the fields are assigned. Static inflate methods build an instance from
 * activity_my_wallet_new.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;

public abstract class ActivityMyWalletNewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout floatViewsContainer;
    @NonNull
    public final FrameLayout fragmentRootContainer;
    /**
     * Holds the nested binding object for the included gold coin layout rather than a plain view,
     * so callers reach that include's content through it.
     */
    @NonNull
    public final LayoutPurchaseGoldCoinBinding purchaseGoldCoinLayout;
    @NonNull
    public final OutSide24HoursRechargeRewardTipsFloatView rechargeRewardTipsFloatView;
    /**
     * This field and the inherited root both refer to the top ConstraintLayout, because
     * ActivityMyWalletNewBindingImpl passes slot 0, the mapped root, here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ActivityMyWalletNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout floatViewsContainer, FrameLayout fragmentRootContainer,
                                         LayoutPurchaseGoldCoinBinding purchaseGoldCoinLayout,
                                         OutSide24HoursRechargeRewardTipsFloatView rechargeRewardTipsFloatView,
                                         ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatViewsContainer = floatViewsContainer;
        this.fragmentRootContainer = fragmentRootContainer;
        this.purchaseGoldCoinLayout = purchaseGoldCoinLayout;
        this.rechargeRewardTipsFloatView = rechargeRewardTipsFloatView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself.
        return ViewDataBinding.<ActivityMyWalletNewBinding>inflateInternal(inflater, R.layout.activity_my_wallet_new, null, false, component);
    }

}
