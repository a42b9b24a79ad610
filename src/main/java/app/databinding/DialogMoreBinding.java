/*
 * Holds the recycler view, refresh layout and pager of the dialog_more layout for data binding,
 * and provides factories that inflate that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class DialogMoreBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ViewPager2 pager;

    protected DialogMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.pager = pager;
    }

    public static DialogMoreBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent. The view is inflated without a parent and is not
        // attached, so the caller must place getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMoreBinding inflate(LayoutInflater inflater, Object component) {
        // inflateInternal returns the binding the framework builds for dialog_more, typed as this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more, null, false, component);
    }

}
