/*
 * Abstract data binding for the plain service banner. Its only view field is the root FrameLayout,
 * presumably filled in by a subclass. The three-argument inflate adds the default component and
 * defers to the four-argument overload, which calls inflateInternal with the layout's id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewFullServiceBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * rootLayout is assigned once and stays fixed.
   */
  protected ViewFullServiceBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewFullServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding implementation is created.
    return ViewDataBinding.<ViewFullServiceBannerBinding>inflateInternal(inflater, R.layout.view_full_service_banner, root, attachToRoot, component);
  }
}
