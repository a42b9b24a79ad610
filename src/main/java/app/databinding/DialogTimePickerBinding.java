/*
 * Typed holder for the bottom-sheet time picker layout, giving title, cancel and confirm texts and
 * a SingleDateAndTimePicker. Both inflate overloads take a parent ViewGroup and an attach flag, so
 * the layout can be inflated against a container and pick up that container's layout parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.SingleDateAndTimePicker;

public abstract class DialogTimePickerBinding extends ViewDataBinding {

    public final AppCompatTextView cancelText;
    public final AppCompatTextView confirmText;
    public final SingleDateAndTimePicker timePicker;
    public final AppCompatTextView titleText;

    /**
     * The protected constructor keeps the four views exactly as passed, after the base class
     * records the root and the field count.
     */
    protected DialogTimePickerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView cancelText, AppCompatTextView confirmText, SingleDateAndTimePicker timePicker, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.timePicker = timePicker;
        this.titleText = titleText;
    }

    @Deprecated
    public static DialogTimePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the root view is added to root, which must then be non-null.
        // When it is false, root, if given, only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_time_picker, root, attachToRoot, bindingComponent);
    }

    /**
     * attachToParent is passed through unchanged.
     */
    public static DialogTimePickerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {

        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
