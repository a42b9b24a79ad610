/*
 * Holds the views of a received gift storage screen: a toolbar, a frame layout, a recycler list, a
 * refresh layout, a select-all check box, and title and gift count labels. inflate loads
 * fragment_received_gift_storage_box through the data binding library under the given parent and
 * casts the result. The protected constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class ReceivedGiftStorageBinding extends ViewDataBinding {

    public final AppToolBar appToolBar;

    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final MaterialCheckBox chkSelectAll;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView tvGiftCount;

    @Deprecated
    public static ReceivedGiftStorageBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the inflated layout is bound to a subclass of this type.
        return (ReceivedGiftStorageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_received_gift_storage_box, root, attachToRoot, component);
    }

    public static ReceivedGiftStorageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; the binding wraps the
        // inflated view either way.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    protected ReceivedGiftStorageBinding(Object component, View view, int radix, AppToolBar appToolBar, FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MaterialCheckBox chkSelectAll, AppCompatTextView titleTextView, AppCompatTextView tvGiftCount) {
        super(component, view, radix);
        this.appToolBar = appToolBar;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.chkSelectAll = chkSelectAll;
        this.titleTextView = titleTextView;
        this.tvGiftCount = tvGiftCount;
    }
}
