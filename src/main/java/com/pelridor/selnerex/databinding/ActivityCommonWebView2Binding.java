/*
 * Holds references to the progress bar, LinearLayoutCompat root and WebView of a screen built
 * around a WebView, together with the bindings of two included layouts. The protected constructor
 * sets all of them once.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebView2Binding extends ViewDataBinding {
  @NonNull
  public final LayoutNewTitleBarBinding layoutNewTitleBar;

  @NonNull
  public final LyBaseLineXBinding lyBaseLineX;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final WebView webView;

  /**
   * The two included layouts arrive as their own binding objects, so their views are reached
   * through those fields rather than directly.
   */
  protected ActivityCommonWebView2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNewTitleBarBinding layoutNewTitleBar, LyBaseLineXBinding lyBaseLineX,
      ProgressBar progressBar, LinearLayoutCompat rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNewTitleBar = layoutNewTitleBar;
    this.lyBaseLineX = lyBaseLineX;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }
}
