/*
 * Gives typed access to the four views of the delete-relationship confirm dialog layout: a
 * DrawableTextView root, a title, a confirm button and a cancel text. inflate inflates the layout
 * unattached through ViewDataBinding.inflateInternal, and the protected constructor keeps the
 * views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogDeleteCoupleBinding extends ViewDataBinding {

    public final DrawableTextView dialogRoot;
    public final AppCompatTextView titleText;
    public final DrawableTextView confirmButton;
    public final AppCompatTextView cancelText;

    /**
     * Stores each argument as given, so a null view stays null in its field.
     */
    protected DialogDeleteCoupleBinding(Object bindingComponent, View root, int localFieldCount, DrawableTextView dialogRoot, AppCompatTextView titleText, DrawableTextView confirmButton, AppCompatTextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.dialogRoot = dialogRoot;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
    }

    @Deprecated
    public static DialogDeleteCoupleBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_couple_relationship_confirm, null, false, bindingComponent);
    }

    public static DialogDeleteCoupleBinding inflate(LayoutInflater inflater) {

        // This is the overload callers should use: it is the deprecated one with the default
        // component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
