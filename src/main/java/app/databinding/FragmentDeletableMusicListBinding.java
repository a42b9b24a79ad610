/*
 * Typed holder for the deletable music list screen: a toolbar, a list container, a RecyclerView, a
 * SmartRefreshLayout, an empty-state text and an OperationBottomButton. inflate goes through
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag, and the protected
 * constructor only keeps the views it is handed.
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

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

public abstract class FragmentDeletableMusicListBinding extends ViewDataBinding {

    public final AppToolBar toolBar;
    public final FrameLayout listContainer;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final AppCompatTextView emptyText;
    public final OperationBottomButton bottomButton;

    /**
     * localFieldCount comes from the creating binding and fixes how many observable fields the
     * base class watches.
     */
    protected FragmentDeletableMusicListBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolBar, FrameLayout listContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView emptyText, OperationBottomButton bottomButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = toolBar;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.bottomButton = bottomButton;
    }

    @Deprecated
    public static FragmentDeletableMusicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the root is added to the given parent, which must then be
        // non-null. With false, the parent only supplies layout parameters and the caller attaches
        // the view later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deletable_music_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentDeletableMusicListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {

        // The default registered component is used.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
