/*
 * Holds final references to six views of one layout (a list, its refresh wrapper, a title bar, an
 * add-member row and two text views), so callers reach them as fields instead of by id lookups.
 * ActivityRoomMemberBindingImpl finds the views and passes them to the constructor, which stores
 * each one once.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.base.TitleBar;

public abstract class ActivityRoomMemberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAddMember;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView addMemberText;

    @NonNull
    public final AppCompatTextView roomMemberNumText;

    /**
     * Parameters follow the field order above, not alphabetical order. They are positional, so
     * swapping the two AppCompatTextView arguments would still compile but wire the wrong views.
     */
    protected ActivityRoomMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llAddMember, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar, AppCompatTextView addMemberText, AppCompatTextView roomMemberNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddMember = llAddMember;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.addMemberText = addMemberText;
        this.roomMemberNumText = roomMemberNumText;
    }

}
