/*
 * Holds typed references to the views of the fragment_new_rooms layout: a status layout, a refresh
 * layout, a recycler view and a few containers, each set once by a subclass. inflate creates the
 * binding through ViewDataBinding.inflateInternal with no parent, so the caller attaches the root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class FragmentNewRoomsBinding extends ViewDataBinding {

    public final StatusLayout statusLayout;

    public final FrameLayout frameLayout;

    public final AppCompatTextView textView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final LinearLayoutCompat linearLayout;

    /**
     * A subclass must pass views in this order, frameLayout first and statusLayout last, which
     * differs from the order the fields are declared in.
     */
    protected FragmentNewRoomsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView textView, LinearLayoutCompat linearLayout, StatusLayout statusLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.statusLayout = statusLayout;
    }

    public static FragmentNewRoomsBinding inflate(LayoutInflater layoutInflater) {
        // Falls back on the default DataBindingUtil component, which stays null unless one was
        // set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewRoomsBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (FragmentNewRoomsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_rooms, null, false, component);
    }
}
