/*
 * Data-binding holder for view_app_recent_notification_menu, keeping its DropFake, icon and text
 * views as final fields and inflating the layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.pelridor.selnerex.R;

public abstract class RecentNotificationMenuBinding extends ViewDataBinding {

  @NonNull
  public final DropFake dropFake;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuText;

  protected RecentNotificationMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropFake dropFake, AppCompatImageView menuIcon,
      AppCompatTextView menuText) {
    // The child views are stored after the superclass takes the root, component and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropFake = dropFake;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @NonNull
  public static RecentNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here, so this is the one place the layout id is named. With attachToRoot
    // true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_app_recent_notification_menu, root, attachToRoot, component);
  }
}
