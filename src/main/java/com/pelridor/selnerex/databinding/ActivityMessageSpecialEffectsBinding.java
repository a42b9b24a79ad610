/*
 * Declares the toolbar and effects status view of the special effects message layout as public
 * final fields. Both are set once from constructor arguments after the ViewDataBinding base is set
 * up. The two static inflate methods create an instance from activity_message_special_effects, and
 * the one-argument form supplies the default component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView;

public abstract class ActivityMessageSpecialEffectsBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar toolBar;
    @NonNull
    public final SwitchEffectsStatusView effectsStatusView;

    protected ActivityMessageSpecialEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   AppToolBar toolBar, SwitchEffectsStatusView effectsStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.effectsStatusView = effectsStatusView;
    }

    @NonNull
    public static ActivityMessageSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityMessageSpecialEffectsBinding>inflateInternal(inflater, R.layout.activity_message_special_effects, null, false, component);
    }

}
