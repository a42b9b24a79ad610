/*
 * Exposes five views of the layout_webview_bottom_sheet layout as final fields on a data binding:
 * an outer container, a floating view, a status view, the web view and the layout that wraps it.
 * The three-argument inflate adds the default binding component. The deprecated overload inflates
 * into the given parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;
import com.pelridor.selnerex.ui.reusable.AppWebView;
import com.pelridor.selnerex.ui.widget.floatview.GiftFloatView;

public abstract class LayoutWebviewBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GiftFloatView floatView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final LinearLayoutCompat webContainer;

  @NonNull
  public final AppWebView webView;

  /**
   * Each argument has a distinct type, so the compiler rejects a call that passes two of them
   * swapped.
   */
  protected LayoutWebviewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, GiftFloatView floatView,
      StatusLayout statusLayout, LinearLayoutCompat webContainer, AppWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.floatView = floatView;
    this.statusLayout = statusLayout;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @NonNull
  public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component registered for the process, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Whether the sheet is added to root depends only on attachToRoot; the result must be an
    // instance of this class or the cast throws.
    return (LayoutWebviewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_webview_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
