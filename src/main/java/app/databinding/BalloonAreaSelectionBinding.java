/*
 * Declares the abstract data binding for a layout whose single exposed view is a
 * LinearLayoutCompat root, with static inflate methods that build a detached instance through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BalloonAreaSelectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat root;

    protected BalloonAreaSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    @NonNull
    public static BalloonAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BalloonAreaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and no parent-supplied layout params, and the caller must add it to a hierarchy itself.
        return (BalloonAreaSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.balloon_area_selection, (ViewGroup) null, false, bindingComponent);
    }
}
