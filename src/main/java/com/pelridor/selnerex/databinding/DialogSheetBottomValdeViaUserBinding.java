/*
 * Holds references to a sheet's SmartRefreshLayout, FrameLayout, RecyclerView and two text views,
 * and inflates the dialog_sheet_bottom_abnormal_room_user layout for them. The protected
 * constructor fills the public final fields once. inflate returns a detached tree that the caller
 * must attach.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class DialogSheetBottomValdeViaUserBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView deleteAllTextView;
    @NonNull
    public final AppCompatTextView emptyTipTextView;

    /**
     * deleteAllTextView and emptyTipTextView share a type, so their order here must match the
     * order the subclass passes.
     */
    protected DialogSheetBottomValdeViaUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentContainer
            , RecyclerView recyclerView
            , SmartRefreshLayout swipeRefreshLayout
            , AppCompatTextView deleteAllTextView
            , AppCompatTextView emptyTipTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.deleteAllTextView = deleteAllTextView;
        this.emptyTipTextView = emptyTipTextView;
    }


    @NonNull
    public static DialogSheetBottomValdeViaUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetBottomValdeViaUserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, and the cast relies on this layout producing this binding type.
        return ((DialogSheetBottomValdeViaUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_abnormal_room_user, null, false, bindingComponent));
    }

}
