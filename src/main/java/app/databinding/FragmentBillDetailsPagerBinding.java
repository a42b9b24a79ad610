/*
 * Binds the fragment_bill_details_item_list_pager layout: a toolbar, a tab indicator and a
 * ViewPager2 whose pages the caller supplies. inflate passes the default component to
 * inflateWithComponent, which lets the data binding runtime inflate the layout and create the
 * subclass that fills these final fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBillDetailsPagerBinding extends ViewDataBinding {
    public final AppToolBar toolBar;
    public final MagicIndicator tabIndicator;
    public final ViewPager2 listPager;

    protected FragmentBillDetailsPagerBinding(Object component, View root, int localFieldCount,
                                              AppToolBar toolBar, MagicIndicator tabIndicator,
                                              ViewPager2 listPager) {
        super(component, root, localFieldCount);
        this.toolBar = toolBar;
        this.tabIndicator = tabIndicator;
        this.listPager = listPager;
    }

    public static FragmentBillDetailsPagerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillDetailsPagerBinding inflateWithComponent(LayoutInflater inflater,
                                                                       Object component) {
        // The returned root is unattached and has no parent, so the caller must place it in a view
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bill_details_item_list_pager,
                null, false, component);
    }
}
