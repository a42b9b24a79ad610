/*
 * Declares the base binding for the bottom_sheet_dialog_couple_space_like_list layout. It
 * publishes six views as public final fields, among them a RecyclerView, a SmartRefreshLayout and
 * a footer ConstraintLayout with its text. The inflate methods take no parent, so the layout is
 * always inflated detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final AppCompatTextView firstTextView;

    public final ConstraintLayout footerLayout;

    public final AppCompatTextView footerTextView;

    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            AppCompatTextView firstTextView, ConstraintLayout footerLayout,
            AppCompatTextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstTextView = firstTextView;
        this.footerLayout = footerLayout;
        this.footerTextView = footerTextView;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        // Forwards DataBindingUtil's default component; the two-argument form takes one
        // explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the root gets no layout params from a parent
        // until the caller adds the view somewhere.
        return ViewDataBinding.<RecyclerRefreshBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_couple_space_like_list, null, false, component);
    }
}
