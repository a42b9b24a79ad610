/*
 * Declares the typed view fields of the dialog_happy_birthday_tips layout and the static methods
 * that inflate it. A subclass such as DialogHappyBirthdayTipsBindingImpl resolves each view and
 * hands it to the protected constructor, which stores it in a final field after ViewDataBinding
 * has taken the component, root and local field count. Both inflate overloads end in
 * inflateInternal with no parent and attachToRoot false, so the returned root is detached and the
 * caller has to place it.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHappyBirthdayTipsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final View barrier;

    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;

    @NonNull
    public final AppCompatImageView dismissImageView;

    @NonNull
    public final AppCompatButton receivedButton;

    @NonNull
    public final FrameLayout receiverContainer;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Views arrive in field-name order, not layout order. DialogHappyBirthdayTipsBindingImpl picks
     * each one from its own slot: backgroundImageView comes from slot 1, barrier from slot 4 as a
     * plain View, and titleTextView from slot 2.
     */
    protected DialogHappyBirthdayTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView backgroundImageView, View barrier,
                                             ContentLoadingProgressBar contentLoadingProgressBar,
                                             AppCompatImageView dismissImageView, AppCompatButton receivedButton,
                                             FrameLayout receiverContainer, AppCompatTextView subtitleTextView,
                                             AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.barrier = barrier;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.dismissImageView = dismissImageView;
        this.receivedButton = receivedButton;
        this.receiverContainer = receiverContainer;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogHappyBirthdayTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogHappyBirthdayTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout gets no layout params from a
        // parent and the view is returned unattached.
        return ViewDataBinding.<DialogHappyBirthdayTipsBinding>inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_happy_birthday_tips, null, false, component);
    }
}
