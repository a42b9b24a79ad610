/*
 * Holds the views of the dialog_other_recharge_channel layout: a confirm button, a divider, close
 * and channel icons, and description and title texts. inflate adds the default data binding
 * component. inflateWithOptions then inflates the layout with no parent, so the root is attached
 * nowhere and gets no layout params from a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class OtherRechargeChannelDialogBinding extends ViewDataBinding {

    public final AppCompatImageView channelIcon;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView closeImage;
    public final View dividerView;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    /**
     * A subclass must pass views in parameter order (button, divider, close image, channel icon,
     * description, title), not field order. Each view is assigned once to a final field.
     */
    protected OtherRechargeChannelDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, View dividerView, AppCompatImageView closeImage, AppCompatImageView channelIcon, AppCompatTextView descriptionText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.channelIcon = channelIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Deprecated
    public static OtherRechargeChannelDialogBinding inflateWithOptions(LayoutInflater inflater, Object bindingComponent) {
        return (OtherRechargeChannelDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_other_recharge_channel, null, false, bindingComponent);
    }

    public static OtherRechargeChannelDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithOptions(inflater, DataBindingUtil.getDefaultComponent());
    }
}
