/*
 * Holds final references to the four views of the dialog_advanced_gift_effect_unlocked_tips layout
 * as a ViewDataBinding base class. A subclass constructor passes in the background image, confirm
 * text, gift image and title. The inflate overloads build an instance through
 * ViewDataBinding.inflateInternal without a parent, the one-argument form using the default
 * binding component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogAdvancedGiftEffectUnlockedTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final DrawableTextView confirmTextView;

    @NonNull
    public final AppCompatImageView giftImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Parameters arrive as background, confirm, gift, title, which differs from the field order.
     * Two of them are AppCompatImageView, so swapping background and gift still compiles but binds
     * them the wrong way round.
     */
    protected DialogAdvancedGiftEffectUnlockedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImageView
        , DrawableTextView confirmTextView
        , AppCompatImageView giftImageView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.confirmTextView = confirmTextView;
        this.giftImageView = giftImageView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogAdvancedGiftEffectUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless an app-wide
        // component was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdvancedGiftEffectUnlockedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the root view before
        // it is shown.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advanced_gift_effect_unlocked_tips, null, false, bindingComponent);
    }
}
