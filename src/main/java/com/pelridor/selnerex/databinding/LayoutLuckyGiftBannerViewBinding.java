/*
 * Abstract data-binding base that exposes four RelativeLayout references from the banner layout as
 * public final fields. A subclass resolves the views and passes them, in constructor parameter
 * order, to the protected constructor, which first initialises ViewDataBinding with the component,
 * root and observable field count.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLuckyGiftBannerViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout bosonFriendAnimLayout;

    @NonNull
    public final RelativeLayout luckyBagLayout;

    @NonNull
    public final RelativeLayout fullLayout;

    protected LayoutLuckyGiftBannerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rootLayout, RelativeLayout bosonFriendAnimLayout,
            RelativeLayout luckyBagLayout, RelativeLayout fullLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bosonFriendAnimLayout = bosonFriendAnimLayout;
        this.luckyBagLayout = luckyBagLayout;
        this.fullLayout = fullLayout;
    }
}
