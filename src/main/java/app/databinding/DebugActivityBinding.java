/*
 * Holds the one fragment container view of the activity_debug layout. inflate loads that layout
 * with a null parent and attachToRoot false, so the root of the returned binding is not attached
 * to any view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public abstract class DebugActivityBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainerView;

    @Deprecated
    public static DebugActivityBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent, the inflater does not build layout params for the root from its XML
        // attributes.
        return (DebugActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, null, false, component);
    }

    public static DebugActivityBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    protected DebugActivityBinding(Object component, View view, int radix, FragmentContainerView fragmentContainerView) {
        super(component, view, radix);
        this.fragmentContainerView = fragmentContainerView;
    }
}
