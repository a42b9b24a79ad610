/*
 * Exposes the four id-bearing views of the room member payment dialog as final fields, which a
 * data-binding subclass fills through the protected constructor, and inflates that layout into an
 * optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogRoomMemberPayBinding extends ViewDataBinding {
    public final LinearLayout paymentContainer;
    public final RadioGroup payRadioGroup;
    public final LinearLayout payFooter;
    public final AppCompatTextView payConfirmText;

    /**
     * Values are stored in the order given. The two LinearLayout parameters share a type, so
     * swapping them in a caller compiles but binds the wrong containers.
     */
    protected DialogRoomMemberPayBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout paymentContainer, RadioGroup payRadioGroup, LinearLayout payFooter, AppCompatTextView payConfirmText) {
        super(bindingComponent, root, localFieldCount);
        this.paymentContainer = paymentContainer;
        this.payRadioGroup = payRadioGroup;
        this.payFooter = payFooter;
        this.payConfirmText = payConfirmText;
    }

    /**
     * With attachToParent true, the root is added to parent at once. With false, parent only
     * supplies layout parameters for the root, and a null parent leaves the root's layout_
     * attributes unresolved.
     */
    public static DialogRoomMemberPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoomMemberPayBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Casts the binding that inflateInternal creates for dialog_room_member_pay to this type.
        return (DialogRoomMemberPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_member_pay, parent, attachToParent, component);
    }
}
