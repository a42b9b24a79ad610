/*
 * Gives code typed access to the six views of the room activities pager page: a content container,
 * a RecyclerView, a SmartRefreshLayout, a create-room button, a create-room container and an
 * empty-tip text. inflate supplies the default binding component to inflateWithComponent, which
 * has ViewDataBinding.inflateInternal inflate view_pager_room_activities and build the concrete
 * binding. Its constructor assigns all six final fields in one pass.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class ViewPagerRoomActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout from the scwang smartrefresh library; set once like every field here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton createRoomButton;

  @NonNull
  public final LinearLayout createRoomContainer;

  @NonNull
  public final AppCompatTextView emptyTipText;

  /**
   * Parameters follow field order; the subclass supplies them from slots 2, 4, 1, 6, 5 and 3.
   */
  protected ViewPagerRoomActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatButton createRoomButton,
      LinearLayout createRoomContainer, AppCompatTextView emptyTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.createRoomButton = createRoomButton;
    this.createRoomContainer = createRoomContainer;
    this.emptyTipText = emptyTipText;
  }

  @NonNull
  public static ViewPagerRoomActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerRoomActivitiesBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPagerRoomActivitiesBinding>inflateInternal(inflater, R.layout.view_pager_room_activities, root, attachToRoot, component);
  }
}
