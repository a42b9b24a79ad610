/*
 * Abstract data-binding base for the gift layout, holding two GiftFrameLayout containers, an
 * SVGAImageView and a plain View as public final fields. The protected constructor forwards the
 * component, root and observable field count to ViewDataBinding, then stores the views a subclass
 * has already resolved.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.ui.widget.gift.GiftFrameLayout;

public abstract class LayoutGiftViewBinding extends ViewDataBinding {
    @NonNull
    public final GiftFrameLayout giftLayout1;

    @NonNull
    public final GiftFrameLayout giftLayout2;

    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final View svgaImageViewBg;

    protected LayoutGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GiftFrameLayout giftLayout1, GiftFrameLayout giftLayout2, SVGAImageView svgaImageView,
            View svgaImageViewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftLayout1 = giftLayout1;
        this.giftLayout2 = giftLayout2;
        this.svgaImageView = svgaImageView;
        this.svgaImageViewBg = svgaImageViewBg;
    }
}
