/*
 * Declares the typed view fields for a gift box dialog and the static methods that inflate it from
 * the dialog_happy_birthday_gift_box layout. The root ConstraintLayout is a public field here,
 * named rootLayout, alongside the six child views. A subclass such as
 * DialogHappyObteRixBoxBindingImpl fills all of these through the protected constructor. Both
 * inflate overloads return an unattached root because they pass no parent.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogHappyObteRixBoxBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final LinearLayoutCompat bodyContainer;

    @NonNull
    public final AppCompatImageButton dismissImageButton;

    @NonNull
    public final AppCompatTextView giftBoxStatusTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView viewDetailTextView;

    /**
     * Views arrive in field-name order; rootLayout is the view from slot 0, so this class holds
     * the root as well as the children.
     */
    protected DialogHappyObteRixBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatImageView backgroundImageView,
                                                LinearLayoutCompat bodyContainer, AppCompatImageButton dismissImageButton,
                                                AppCompatTextView giftBoxStatusTextView, RecyclerView recyclerView,
                                                ConstraintLayout rootLayout, AppCompatTextView viewDetailTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.bodyContainer = bodyContainer;
        this.dismissImageButton = dismissImageButton;
        this.giftBoxStatusTextView = giftBoxStatusTextView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.viewDetailTextView = viewDetailTextView;
    }

    @NonNull
    public static DialogHappyObteRixBoxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogHappyObteRixBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout resource is dialog_happy_birthday_gift_box. A null parent with attachToRoot
        // false returns the view without attaching it or giving it parent layout params.
        return ViewDataBinding.<DialogHappyObteRixBoxBinding>inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_happy_birthday_gift_box, null, false, component);
    }
}
