/*
 * Holds typed references to the views of the R.layout.fragment_dialog_cp_list layout and inflates
 * it through data binding. Besides the list, refresh layout and empty text, it also holds a
 * StatusLayout. Unlike the dialog bindings above, inflate takes a parent and an attach flag, so
 * the root can be inflated against a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class FragmentDialogCpListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @NonNull
    public final StatusLayout statusLayout;

    protected FragmentDialogCpListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, RecyclerView rvList, SmartRefreshLayout refreshLayout, AppCompatTextView tvEmpty, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentDialogCpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        return inflateInternal(inflater, parent, root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCpListBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root, Object component) {
        // The parent and root arguments pass straight through, and the default component chosen in
        // inflate is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_cp_list, parent, root, component);
    }
}
