/*
 * Declares the abstract binding for the fragment_hot layout. It holds five final view fields, set
 * once by the constructor a subclass calls: a frame container, a list, a pull-to-refresh wrapper,
 * a status layout and a title. Both inflate overloads build the tree with a null parent and no
 * attachment, so the caller must add the root to a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class FragmentHotBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes titleText before statusLayout, unlike the field order, so subclasses must pass views
     * in this parameter order.
     */
    protected FragmentHotBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView titleText, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentHotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component currently set on DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_hot, null, false, component);
    }
}
