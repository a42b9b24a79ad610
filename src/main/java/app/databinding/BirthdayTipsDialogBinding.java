/*
 * Declares the typed view fields of the birthday tips dialog and the static ways to obtain its
 * binding. A concrete subclass fills the fields through the protected constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_happy_birthday_tips. bind
 * returns the binding for an already inflated view, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Binding for dialog_happy_birthday_tips. The subclass keeps the root; the views below are found
 * by id.
 */
public abstract class BirthdayTipsDialogBinding extends ViewDataBinding {

    /**
     * Each field is final and set once by the constructor, so the views stay fixed for the
     * binding's life.
     */
    @NonNull
    public final AppCompatImageView backgroundImage;

    /**
     * Typed as a plain View, unlike the other fields.
     */
    @NonNull
    public final View barrier;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final FrameLayout receiverContainer;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views are stored
     * exactly as passed, with no checks.
     */
    protected BirthdayTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backgroundImage, View barrier, ContentLoadingProgressBar progressBar,
            AppCompatImageView closeImage, AppCompatButton confirmButton, FrameLayout receiverContainer,
            AppCompatTextView messageText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.receiverContainer = receiverContainer;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static BirthdayTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BirthdayTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view comes back detached and the caller decides where it
        // goes.
        return ViewDataBinding.<BirthdayTipsDialogBinding>inflateInternal(inflater, R.layout.dialog_happy_birthday_tips, null, false, component);
    }

    @NonNull
    public static BirthdayTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; with a null root, the layout
        // params of the root element are not applied.
        return ViewDataBinding.<BirthdayTipsDialogBinding>inflateInternal(inflater, R.layout.dialog_happy_birthday_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BirthdayTipsDialogBinding bind(@NonNull View view) {
        // Uses the default component and expects a view inflated from this layout.
        return (BirthdayTipsDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_happy_birthday_tips);
    }
}
