/*
 * Data-binding base for the common popup dialog layout: it keeps the layout's views as final
 * public fields and creates instances through static inflate methods. The one-argument inflate
 * passes DataBindingUtil's default component to the deprecated two-argument form. That form
 * inflates the layout with no parent and without attaching it, so the caller has to place the
 * returned root itself.
 */
package com.pelridor.selnerex.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.res.R;

public abstract class LayoutCommonPopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final View v1;

  /**
   * Only subclasses call this; the Impl subclass passes the views it finds in the inflated layout,
   * in the order btnCancel, llMore, tvMessage, v1.
   */
  protected LayoutCommonPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, LinearLayout llMore, AppCompatTextView tvMessage, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.llMore = llMore;
    this.tvMessage = tvMessage;
    this.v1 = v1;
  }

  @NonNull
  public static LayoutCommonPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPopupDialogBinding>inflateInternal(inflater, R.layout.layout_common_popup_dialog, null, false, component);
  }
}
