/*
 * Holds typed references to the views of the R.layout.dialog_sheet_bottom_wall_of_fame layout and
 * inflates that layout through the data binding library. The views are a container, a refreshable
 * list, a CountdownView, and rank, name and value texts. The protected constructor only stores the
 * views a subclass passes, and the static methods return a detached root.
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

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class DialogSheetBottomWallOfFameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatTextView tvRank;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * Parameter order matches the field order here. tvRank, tvName and tvValue share one type, so
     * swapping any two of them still compiles but binds the wrong view.
     */
    protected DialogSheetBottomWallOfFameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, RecyclerView rvList, SmartRefreshLayout refreshLayout, CountdownView countdownView, AppCompatTextView tvRank, AppCompatTextView tvName, AppCompatTextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.countdownView = countdownView;
        this.tvRank = tvRank;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @NonNull
    public static DialogSheetBottomWallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomWallOfFameBinding inflateInternal(@NonNull LayoutInflater inflater, Object component) {
        // The null parent and attachToRoot false mean the caller attaches the root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_wall_of_fame, null, false, component);
    }
}
