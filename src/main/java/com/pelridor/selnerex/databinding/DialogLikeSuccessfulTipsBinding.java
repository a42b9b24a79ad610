/*
 * Declares the typed views of the dialog_like_successful_tips layout, which are a confirm button,
 * a card container, three text views and an icon, plus the static methods that inflate it. A
 * subclass must resolve each view and pass it to the protected constructor, which stores them in
 * final fields after handing the component, root and local field count to ViewDataBinding.
 * Inflation goes through inflateInternal with no parent, so the returned root is unattached.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLikeSuccessfulTipsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView messageTextView;

    @NonNull
    public final AppCompatImageView iconImageView;

    /**
     * The parameter order must match the order in which a subclass casts its slots. Passing two
     * views of the same type, such as the three text views, in the wrong order would compile yet
     * bind the wrong view.
     */
    protected DialogLikeSuccessfulTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatButton confirmButton, CardView cardContainer,
                                              AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
                                              AppCompatTextView messageTextView, AppCompatImageView iconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cardContainer = cardContainer;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.messageTextView = messageTextView;
        this.iconImageView = iconImageView;
    }

    @NonNull
    public static DialogLikeSuccessfulTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Falls back to the default component stored in DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLikeSuccessfulTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the view detached and without parent layout
        // params.
        return ViewDataBinding.<DialogLikeSuccessfulTipsBinding>inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_like_successful_tips, null, false, component);
    }
}
