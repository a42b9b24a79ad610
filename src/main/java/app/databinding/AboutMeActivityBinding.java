/*
 * Abstract data-binding base for the about-me activity layout, exposing its one ComposeView;
 * inflate builds it through ViewDataBinding.inflateInternal, which returns the concrete subclass
 * registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class AboutMeActivityBinding extends ViewDataBinding {

  public final ComposeView composeView;

  protected AboutMeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public static AboutMeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutMeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params, so the caller has to place it in a window or view itself.
    return (AboutMeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_me, null, false, component);
  }
}
