/*
 * Binds the toolbar and fragment container of the activity_fans layout. The one-argument inflate
 * fills in the default binding component and delegates to the deprecated two-argument form, which
 * inflates with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class FansActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; both views are stored once in final
   * fields.
   */
  protected FansActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolbar, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the layout's root detached; the caller decides
    // where it is placed.
    return (FansActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fans, null, false, bindingComponent);
  }
}
