/*
 * Binds the toolbar and the effects-status view of the activity_message_special_effects layout.
 * inflate takes only a LayoutInflater and supplies the default data binding component.
 * inflateWithOptions always inflates with no parent and without attaching, so the caller must
 * place the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView;

public abstract class MessageSpecialEffectsBinding extends ViewDataBinding {

    public final SwitchEffectsStatusView effectsStatusView;
    public final AppToolBar toolBar;

    protected MessageSpecialEffectsBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolBar, SwitchEffectsStatusView effectsStatusView) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = toolBar;
        this.effectsStatusView = effectsStatusView;
    }

    @Deprecated
    public static MessageSpecialEffectsBinding inflateWithOptions(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, LayoutInflater builds no layout params for the root, so its layout_
        // attributes have no effect until it is added to a container.
        return (MessageSpecialEffectsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_special_effects, null, false, bindingComponent);
    }

    public static MessageSpecialEffectsBinding inflate(LayoutInflater inflater) {
        return inflateWithOptions(inflater, DataBindingUtil.getDefaultComponent());
    }
}
