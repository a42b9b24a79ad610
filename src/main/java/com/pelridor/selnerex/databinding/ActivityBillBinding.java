/*
 * Exposes the toolbar and the FrameLayout content container of the bill layout as final fields.
 * The layout is inflated from R.layout.activity_bill through ViewDataBinding with the default
 * binding component, no parent and without attaching. A concrete subclass finds both views and
 * passes them to the protected constructor, which stores them.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityBillBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * appToolBar must come before contentContainer, matching the field order above.
   */
  protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, null, false, bindingComponent);
  }
}
