/*
 * Declares the view references for a gift details bottom sheet and its inflate entry points. The
 * protected constructor stores twelve views in public final fields that are set once: two
 * CircleImageViews, six text views, an image, a button, a FrameLayout and the root
 * ConstraintLayout. Unlike the other sheets in this package, inflate takes a parent and an
 * attachToRoot flag and forwards both to ViewDataBinding.inflateInternal. The caller therefore
 * decides whether the new view is added to a parent.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class DialogSheetBottomNamespaceGiftDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView primaryAvatarImageView;

    @NonNull
    public final CircleImageView secondaryAvatarImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final AppCompatTextView countTextView;

    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView expiryTextView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Six AppCompatTextView parameters are spread among the others. A subclass that passed them
     * out of order would still compile and leave fields pointing at the wrong text views.
     */
    protected DialogSheetBottomNamespaceGiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView primaryAvatarImageView
            , CircleImageView secondaryAvatarImageView
            , AppCompatTextView titleTextView
            , AppCompatTextView subtitleTextView
            , AppCompatImageView iconImageView
            , AppCompatTextView priceTextView
            , AppCompatTextView countTextView
            , AppCompatTextView descriptionTextView
            , AppCompatButton actionButton
            , AppCompatTextView expiryTextView
            , FrameLayout frameContainer
            , ConstraintLayout rootLayout
                                                                   ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryAvatarImageView = primaryAvatarImageView;
        this.secondaryAvatarImageView = secondaryAvatarImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.iconImageView = iconImageView;
        this.priceTextView = priceTextView;
        this.countTextView = countTextView;
        this.descriptionTextView = descriptionTextView;
        this.actionButton = actionButton;
        this.expiryTextView = expiryTextView;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
    }


    @NonNull
    public static DialogSheetBottomNamespaceGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetBottomNamespaceGiftDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies LayoutParams, and with a null root neither happens.
        return ((DialogSheetBottomNamespaceGiftDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_namespace_gift_details, root, attachToRoot, bindingComponent));
    }

}
