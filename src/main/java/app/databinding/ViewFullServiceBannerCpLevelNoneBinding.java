/*
 * Binds the container and level text of the view_full_service_banner_cp_level_none layout as final
 * fields on a data binding. The three-argument inflate adds the default binding component. The
 * deprecated overload inflates the layout into the given parent, attaches it when asked, and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewFullServiceBannerCpLevelNoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView levelText;

  /**
   * The two views have different types, so a swapped argument order is a compile error.
   */
  protected ViewFullServiceBannerCpLevelNoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, AppCompatTextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.levelText = levelText;
  }

  @NonNull
  public static ViewFullServiceBannerCpLevelNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFullServiceBannerCpLevelNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the views are added to root during this call; with false, root only
    // supplies layout params.
    return (ViewFullServiceBannerCpLevelNoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_cp_level_none, root, attachToRoot, bindingComponent);
  }
}
