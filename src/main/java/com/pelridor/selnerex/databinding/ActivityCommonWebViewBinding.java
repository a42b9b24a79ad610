/*
 * Declares typed references to a screen with back and share images, title and subtitle texts, a
 * bar container, a progress bar and an AppWebView, and adds static inflate methods. The protected
 * constructor stores the eight views a subclass resolves from the inflated tree.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppWebView;

public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout webBar;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppWebView webView;

  /**
   * Views are stored as given. The two ImageView and two AppCompatTextView parameters share types,
   * so their order matters and a swap would compile silently.
   */
  protected ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView shareImageView, LinearLayout rootLayout,
      ProgressBar progressBar, RelativeLayout webBar, AppCompatTextView titleTextView,
      AppCompatTextView subTitleTextView, AppWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.shareImageView = shareImageView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.webBar = webBar;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_common_web_view without attaching it, so the returned root has no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityCommonWebViewBinding>inflateInternal(inflater, R.layout.activity_common_web_view, null, false, component);
  }
}
