/*
 * Gives code typed access to the six views of the room online member pager page: a TitleBar, a
 * member count text, a SmartRefreshLayout, a RecyclerView, an add-member container and an
 * add-member text. inflate supplies the default binding component to inflateWithComponent, which
 * has ViewDataBinding.inflateInternal inflate view_pager_room_online_member and build the concrete
 * binding. That binding's constructor assigns the final fields.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public abstract class ViewPagerRoomOnlineMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addMemberContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * TitleBar is this program's own widget from its base package; set once like the other fields.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView addMemberText;

  @NonNull
  public final AppCompatTextView memberNumText;

  /**
   * Parameters follow field order; the subclass fills them from slots 5, 4, 3, 1, 6 and 2.
   */
  protected ViewPagerRoomOnlineMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addMemberContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBar titleBar, AppCompatTextView addMemberText,
      AppCompatTextView memberNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberContainer = addMemberContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.addMemberText = addMemberText;
    this.memberNumText = memberNumText;
  }

  @NonNull
  public static ViewPagerRoomOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerRoomOnlineMemberBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPagerRoomOnlineMemberBinding>inflateInternal(inflater, R.layout.view_pager_room_online_member, root, attachToRoot, component);
  }
}
