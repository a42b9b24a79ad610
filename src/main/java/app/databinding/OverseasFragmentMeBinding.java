/*
 * Binds a layout made of a Space and two included layouts. The included parts are exposed as their
 * own binding objects rather than as views, so their views are reached through includedBar and
 * includedMenu. A subclass fills the three fields through the protected constructor, and inflate
 * creates it with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class OverseasFragmentMeBinding extends ViewDataBinding {
    public final Space spacer;
    /**
     * An included layout's binding, not a view; its own fields give access to that part of the
     * screen.
     */
    public final UserInfoItemBinding includedBar;
    public final MeFragmentBinding2 includedMenu;

    protected OverseasFragmentMeBinding(Object bindingComponent, View root, int localFieldCount, Space spacer, UserInfoItemBinding includedBar, MeFragmentBinding2 includedMenu) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.includedBar = includedBar;
        this.includedMenu = includedMenu;
    }

    /**
     * No parent is given, so the caller attaches the returned root.
     */
    public static OverseasFragmentMeBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverseasFragmentMeBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Narrows inflateInternal's result for overseas_fragment_me to this type.
        return (OverseasFragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overseas_fragment_me, null, false, component);
    }
}
