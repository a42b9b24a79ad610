/*
 * Abstract binding for the activity_facebook_bind_list layout that holds its root, list, refresh
 * layout, title, toolbar and scrolling notice text. The one-argument inflate supplies the default
 * binding component. The deprecated overload inflates the layout with no parent and does not
 * attach it, leaving the caller to place the root.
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
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class FacebookBindListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final MarqueeTextView noticeText;

    /**
     * Subclasses supply the found views in this order, and every field is final and non-null.
     */
    protected FacebookBindListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, RecyclerView recyclerList, SmartRefreshLayout refreshLayout, AppCompatTextView titleText, AppToolBar toolbar, MarqueeTextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.noticeText = noticeText;
    }

    @NonNull
    public static FacebookBindListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FacebookBindListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent here. The caller must add it, for example by passing the binding's root to
        // setContentView.
        return (FacebookBindListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_facebook_bind_list, null, false, component);
    }
}
