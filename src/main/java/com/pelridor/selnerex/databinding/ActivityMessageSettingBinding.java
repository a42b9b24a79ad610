/*
 * Declares the views of a message settings layout as public final fields set once by the
 * constructor: five toggle switches, four tip texts, a tips title and a toolbar. The static
 * inflate methods build an instance from the activity_message_setting layout. The one-argument
 * form supplies the default data binding component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.suke.widget.SwitchButton;
import com.pelridor.selnerex.R;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar toolBar;
    @NonNull
    public final SwitchButton friendVerificationSwitch;
    @NonNull
    public final SwitchButton hiStatusSwitch;
    @NonNull
    public final SwitchButton imNotificationSwitch;
    @NonNull
    public final SwitchButton systemAssistantSwitch;
    @NonNull
    public final SwitchButton systemRoomRecommendSwitch;
    @NonNull
    public final AppCompatTextView tip1;
    @NonNull
    public final AppCompatTextView tip2;
    @NonNull
    public final AppCompatTextView tip3;
    @NonNull
    public final AppCompatTextView tip4;
    @NonNull
    public final AppCompatTextView tipsTitle;

    /**
     * Subclasses must pass views in this exact parameter order. Swapping two switches or two tip
     * texts still compiles but pairs the wrong view with a field.
     */
    protected ActivityMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppToolBar toolBar, SwitchButton friendVerificationSwitch,
                                            SwitchButton hiStatusSwitch, SwitchButton imNotificationSwitch,
                                            SwitchButton systemAssistantSwitch, SwitchButton systemRoomRecommendSwitch,
                                            AppCompatTextView tip1, AppCompatTextView tip2, AppCompatTextView tip3,
                                            AppCompatTextView tip4, AppCompatTextView tipsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.friendVerificationSwitch = friendVerificationSwitch;
        this.hiStatusSwitch = hiStatusSwitch;
        this.imNotificationSwitch = imNotificationSwitch;
        this.systemAssistantSwitch = systemAssistantSwitch;
        this.systemRoomRecommendSwitch = systemRoomRecommendSwitch;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.tipsTitle = tipsTitle;
    }

    /**
     * Uses DataBindingUtil's default component, so callers without a custom component can inflate
     * with just the inflater.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the returned root is not in any
        // hierarchy yet; the caller must set it as content or add it to a parent itself.
        return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
    }

}
