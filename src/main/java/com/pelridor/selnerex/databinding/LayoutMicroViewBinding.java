/*
 * Abstract data-binding base holding one MicrophoneSeatsView as a public final field, with static
 * inflate helpers for R.layout.layout_micro_view. The helpers call
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the generated subclass;
 * the protected constructor initialises ViewDataBinding before storing the seats view.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsView;

public abstract class LayoutMicroViewBinding extends ViewDataBinding {
    @NonNull
    public final MicrophoneSeatsView microphoneSeatsView;

    protected LayoutMicroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MicrophoneSeatsView microphoneSeatsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.microphoneSeatsView = microphoneSeatsView;
    }

    /**
     * Shortcut overload that supplies DataBindingUtil's default component and delegates to the
     * four-argument version.
     */
    @NonNull
    public static LayoutMicroViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMicroViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_micro_view, root, attachToRoot, component);
    }
}
