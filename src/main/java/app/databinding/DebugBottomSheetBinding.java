/*
 * Provides the inflate and bind entry points for the debug bottom sheet, each routed through
 * ViewDataBinding with R.layout.bottom_sheet_dialog_debug. The overloads that are not deprecated
 * pass DataBindingUtil's default component on to the deprecated ones, which take the component as
 * an argument.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Binding for bottom_sheet_dialog_debug. The layout is a bare ConstraintLayout, so there are no
 * view fields; the subclass keeps the root.
 */
public abstract class DebugBottomSheetBinding extends ViewDataBinding {

    /**
     * _localFieldCount counts the observed fields; the subclass supplies it.
     */
    protected DebugBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies the root's layout params, and the view is added to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DebugBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_debug, root, attachToRoot, component);
    }

    @NonNull
    public static DebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back detached.
        return ViewDataBinding.<DebugBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_debug, null, false, component);
    }

    public static DebugBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DebugBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what the base bind returns; the view must come from this layout.
        return (DebugBottomSheetBinding) bind(component, view, R.layout.bottom_sheet_dialog_debug);
    }
}
