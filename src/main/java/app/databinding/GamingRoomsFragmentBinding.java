/*
 * Declares the six views of the gaming rooms fragment layout and the static inflate entry points
 * for its binding. The class is abstract and only stores the views and opens the layout. Both
 * inflate overloads end in inflateInternal with no parent, so the root is always created detached.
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

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class GamingRoomsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final AppToolBar toolBar;

    /**
     * The superclass gets the component, the root and the local-field count. The views arrive in a
     * different order from the field declarations, so callers must follow this parameter list, not
     * the field list.
     */
    protected GamingRoomsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppToolBar toolBar, FrameLayout contentFrame, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView emptyText, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.statusLayout = statusLayout;
    }

    public static GamingRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamingRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach set to false, the root has no parent to resolve its
        // layout_ attributes against, so the caller must add it to a container itself.
        return inflateInternal(inflater, R.layout.fragment_gaming_rooms, null, false, bindingComponent);
    }
}
