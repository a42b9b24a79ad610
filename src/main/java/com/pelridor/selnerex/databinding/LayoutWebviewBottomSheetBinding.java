/*
 * Declares the data-binding class for the web-view bottom sheet layout, exposing its
 * LinearLayoutCompat container and its AppWebView. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.layout_webview_bottom_sheet, which creates the
 * concrete subclass and hands both views to the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppWebView;

public abstract class LayoutWebviewBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppWebView webView;

  protected LayoutWebviewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootContainer, AppWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @NonNull
  public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to the one registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses and builds the concrete binding and returns it typed as this abstract
    // class.
    return ViewDataBinding.<LayoutWebviewBottomSheetBinding>inflateInternal(inflater, R.layout.layout_webview_bottom_sheet, root, attachToRoot, component);
  }
}
