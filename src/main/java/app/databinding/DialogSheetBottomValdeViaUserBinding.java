/*
 * Holds typed references to the five views of a bottom sheet layout: a container, a RecyclerView
 * inside a SmartRefreshLayout, an empty-state text and a title. It inflates that layout through
 * the data binding library. A subclass supplies the views to the protected constructor, and the
 * static methods return an unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class DialogSheetBottomValdeViaUserBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @NonNull
    public final AppCompatTextView tvTitle;

    protected DialogSheetBottomValdeViaUserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, RecyclerView rvList, SmartRefreshLayout refreshLayout, AppCompatTextView tvEmpty, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSheetBottomValdeViaUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomValdeViaUserBinding inflateInternal(@NonNull LayoutInflater inflater, Object component) {
        // Inflates R.layout.dialog_sheet_bottom_abnormal_room_user with no parent and attachToRoot
        // false, so the caller must place the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_abnormal_room_user, null, false, component);
    }
}
