/*
 * Data-binding holder for view_pager_room_online_member, holding a title bar, refresh layout,
 * RecyclerView, online-count text and empty text as final fields. Two inflate overloads chain into
 * ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding;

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

public abstract class RoomOnlineMemberPagerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView onlineCountText;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Each argument is stored in the field of the same name. The root view goes to ViewDataBinding,
   * so getRoot comes from there.
   */
  protected RoomOnlineMemberPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout memberLayout, RecyclerView memberList,
      SmartRefreshLayout refreshLayout, TitleBar titleBar, AppCompatTextView onlineCountText,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberLayout = memberLayout;
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.onlineCountText = onlineCountText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RoomOnlineMemberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomOnlineMemberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding, attaching it to root only when attachToRoot is
    // true. Returns the binding the data-binding mapper creates for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_room_online_member, root, attachToRoot, component);
  }
}
