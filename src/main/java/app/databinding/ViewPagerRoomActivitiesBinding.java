/*
 * Exposes six views of the view_pager_room_activities layout as final fields on a data binding: a
 * container, a list in a SmartRefreshLayout, an action button, and an empty-state layout with its
 * text. Subclasses fill the fields through the protected constructor. The three-argument inflate
 * adds the default binding component, and the deprecated overload inflates into the given parent
 * and casts the result.
 */
package app.databinding;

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
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Each argument is stored in the order given; the types all differ, so a swap is caught at
   * compile time.
   */
  protected ViewPagerRoomActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatButton actionButton, LinearLayout emptyLayout,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    // emptyText is a separate field from emptyLayout, so its text can be set without looking it up
    // inside the layout.
    this.emptyText = emptyText;
  }

  @NonNull
  public static ViewPagerRoomActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a pager page, pass the pager's view as root with attachToRoot false, so the page gets
    // matching layout params without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewPagerRoomActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast requires the library's binding for view_pager_room_activities to extend this class.
    return (ViewPagerRoomActivitiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_room_activities, root, attachToRoot, bindingComponent);
  }
}
