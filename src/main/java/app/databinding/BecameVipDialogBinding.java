/*
 * Gives typed access to the positive and negative buttons of the dialog_became_vip layout and
 * inflates that layout into a binding. The three-argument inflate fills in the default component
 * for the four-argument form. That form has ViewDataBinding.inflateInternal inflate the layout and
 * casts the result to this abstract type, so the cast succeeds only if the binding produced for
 * that layout extends this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BecameVipDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;

    /**
     * Subclasses pass in the button views they have already found. Both fields are final and
     * non-null, so both must be supplied here and cannot be replaced later.
     */
    protected BecameVipDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static BecameVipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component. attachToParent controls attaching to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BecameVipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (BecameVipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_became_vip, viewGroup, attachToParent, component);
    }
}
