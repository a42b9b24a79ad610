/*
 * Holds the toolbar, five SwitchButton views and five text views of the activity_message_setting
 * layout for data binding, plus factories that inflate it. The views come in through the protected
 * constructor, and callers reach them through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.suke.widget.SwitchButton;
import com.pelridor.selnerex.R;

public abstract class MessageSettingBinding extends ViewDataBinding {

    public final AppToolBar toolbar;

    public final SwitchButton notifySwitch;

    public final SwitchButton soundSwitch;

    public final SwitchButton vibrateSwitch;

    public final SwitchButton previewSwitch;

    public final SwitchButton hideSwitch;

    public final AppCompatTextView notifyLabel;

    public final AppCompatTextView soundLabel;

    public final AppCompatTextView vibrateLabel;

    public final AppCompatTextView previewLabel;

    public final AppCompatTextView hideLabel;

    protected MessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppToolBar toolbar, SwitchButton notifySwitch, SwitchButton soundSwitch, SwitchButton vibrateSwitch, SwitchButton previewSwitch,
                                    SwitchButton hideSwitch, AppCompatTextView notifyLabel, AppCompatTextView soundLabel, AppCompatTextView vibrateLabel,
                                    AppCompatTextView previewLabel, AppCompatTextView hideLabel) {
        // The switches and text views are taken in the order they are declared, so all five
        // switches must be passed before the five labels.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.notifySwitch = notifySwitch;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.previewSwitch = previewSwitch;
        this.hideSwitch = hideSwitch;
        this.notifyLabel = notifyLabel;
        this.soundLabel = soundLabel;
        this.vibrateLabel = vibrateLabel;
        this.previewLabel = previewLabel;
        this.hideLabel = hideLabel;
    }

    public static MessageSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment. The caller must add
        // the binding's getRoot() to a window or container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageSettingBinding inflate(LayoutInflater inflater, Object component) {
        // The layout id named here decides which binding inflateInternal returns.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
    }

}
