/*
 * Declares the typed views of the dialog_gift_wall_introduction layout and the static methods that
 * inflate it. These are two check boxes, layouts and text views for a current-country option and a
 * global option, and a dismiss image. DialogPrinoLiaIntroductionBindingImpl supplies each resolved
 * view to the protected constructor, which keeps them in final fields. Unlike the other inflate
 * methods here, these take a parent and an attach flag, so the caller decides where the view goes.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrinoLiaIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox closeCheckBox;

    @NonNull
    public final LinearLayoutCompat currentCountryLayout;

    @NonNull
    public final AppCompatImageView dismissImageView;

    @NonNull
    public final LinearLayoutCompat globalLinearLayout;

    @NonNull
    public final AppCompatCheckBox openCheckBox;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final LinearLayout switchNamespaceContainer;

    @NonNull
    public final AppCompatTextView userOfCurrentTextView;

    /**
     * Views arrive in field-name order. The subclass supplies them from slots 7, 5, 1, 3, 4, 8, 2
     * and 6, so reordering parameters would swap views of the same type, such as the two check
     * boxes.
     */
    protected DialogPrinoLiaIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatCheckBox closeCheckBox,
                                                LinearLayoutCompat currentCountryLayout,
                                                AppCompatImageView dismissImageView, LinearLayoutCompat globalLinearLayout,
                                                AppCompatCheckBox openCheckBox, TextView subtitleTextView,
                                                LinearLayout switchNamespaceContainer, AppCompatTextView userOfCurrentTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeCheckBox = closeCheckBox;
        this.currentCountryLayout = currentCountryLayout;
        this.dismissImageView = dismissImageView;
        this.globalLinearLayout = globalLinearLayout;
        this.openCheckBox = openCheckBox;
        this.subtitleTextView = subtitleTextView;
        this.switchNamespaceContainer = switchNamespaceContainer;
        this.userOfCurrentTextView = userOfCurrentTextView;
    }

    @NonNull
    public static DialogPrinoLiaIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrinoLiaIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot true adds the view to root.
        // With attachToRoot false, root only supplies layout params, and a null root returns the
        // view detached.
        return ViewDataBinding.<DialogPrinoLiaIntroductionBinding>inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_gift_wall_introduction, root, attachToRoot, component);
    }
}
