/*
 * Holds direct references to the five views of the fragment_bill_category layout: a toolbar, a
 * content container, a list, a refresh layout and a title text. The constructor stores each view
 * once in a public final field, so callers read the views without looking them up by id. inflate
 * returns a detached tree built with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class BillCategoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar toolBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Subclasses pass views already located in the inflated tree, and each is stored unchanged.
     * _localFieldCount tells the base class how many observable fields it must watch.
     */
    protected BillCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qualerix.androidx.widget.AppToolBar toolBar
        , FrameLayout container
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static BillCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BillCategoryFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach, so the caller must place getRoot() in a container itself. The
        // cast fails with ClassCastException if this layout maps to a different binding class.
        return (BillCategoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bill_category, null, false, _bindingComponent);
    }
}
