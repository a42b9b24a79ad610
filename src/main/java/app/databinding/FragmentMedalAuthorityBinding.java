/*
 * Holds the pager, save button, tab layout and medal grid of the fragment_medal_authority2 layout
 * for data binding, and inflates that layout through the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentMedalAuthorityBinding extends ViewDataBinding {

    public final RtlViewPager pager;

    public final AppCompatButton saveButton;

    public final TabLayout tabLayout;

    public final WearingMedalGridListView medalGrid;

    protected FragmentMedalAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RtlViewPager pager, AppCompatButton saveButton, TabLayout tabLayout, WearingMedalGridListView medalGrid) {
        // Each field is final and set once from the constructor arguments. The component, root and
        // local field count go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.medalGrid = medalGrid;
    }

    public static FragmentMedalAuthorityBinding inflate(LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component. The layout is inflated with no parent and
        // left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMedalAuthorityBinding inflate(LayoutInflater inflater, Object component) {
        // Returns the binding the framework builds for fragment_medal_authority2, typed as this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_medal_authority2, null, false, component);
    }

}
