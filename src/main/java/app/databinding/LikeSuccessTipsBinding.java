/*
 * Abstract typed handle for the dialog_like_successful_tips layout: a card with title, subtitle
 * and action text, a confirm button and an optional icon. Both factory methods inflate the layout
 * with no parent and without attaching it, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LikeSuccessTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * The only Nullable view in this binding, so code that sets the icon checks it for null first.
     */
    @Nullable
    public final AppCompatImageView iconImage;

    /**
     * Fields are assigned in parameter order. The three AppCompatTextViews share a type, so mixing
     * up title, subtitle and action would compile but show text in the wrong place.
     */
    protected LikeSuccessTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton confirmButton, CardView cardView, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView actionText,
        AppCompatImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static LikeSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LikeSuccessTipsBinding inflateInternal(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent passed, the root's layout attributes are not applied until the view is
        // placed in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_like_successful_tips, null, false, component);
    }
}
