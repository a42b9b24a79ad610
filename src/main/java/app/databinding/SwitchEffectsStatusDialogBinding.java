/*
 * Abstract data binding base for a bottom-sheet layout that holds an image view and a
 * SwitchEffectsStatusView, exposing both as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates dialog_bottom_sheet_switch_effects_status and
 * returns the binding subclass that the data binding library maps to that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public abstract class SwitchEffectsStatusDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImageView;

    @NonNull
    public final com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView switchEffectsStatusView;

    protected SwitchEffectsStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView statusImageView
        , com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView switchEffectsStatusView
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusImageView = statusImageView;
        this.switchEffectsStatusView = switchEffectsStatusView;
    }

    @NonNull
    public static SwitchEffectsStatusDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchEffectsStatusDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines which binding class inflateInternal creates; its generic return
        // type supplies the cast to this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_switch_effects_status, root, attachToRoot, component);
    }
}
