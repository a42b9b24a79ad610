package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Gives typed access to the eight views of the dialog_lotter_egg_info layout: a divider, three
 * images, the root ConstraintLayout, a title, a confirm button and a message text. The root is
 * exposed as the rootLayout field as well as through getRoot(). inflate builds a detached tree
 * with the default component, and a dialog can use it as its content view.
 */
public abstract class LotteryEggInfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView centerImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Stores each view exactly as supplied by the subclass. _localFieldCount goes to the base
     * class as the number of watched observable fields.
     */
    protected LotteryEggInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , AppCompatImageView leftImage
        , AppCompatImageView centerImage
        , AppCompatImageView rightImage
        , ConstraintLayout rootLayout
        , AppCompatTextView titleText
        , AppCompatButton confirmButton
        , AppCompatTextView messageText
    ) {
        // The base class has to be set up first, and then the eight fields are assigned one by
        // one.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @NonNull
    public static LotteryEggInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LotteryEggInfoDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach flag, so the dialog root carries no parent layout params until
        // it is set as content. The cast throws ClassCastException if the layout belongs to
        // another binding class.
        return (LotteryEggInfoDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_lotter_egg_info, null, false, _bindingComponent);
    }
}
