/*
 * Inflates the view_turntable_float layout and exposes two of its views, a LinearLayoutCompat
 * container and a text view, as final fields. Both inflate methods lead to
 * ViewDataBinding.inflateInternal. That call builds the concrete binding for this layout, which
 * passes the views it finds into the protected constructor, so each field is assigned once, at
 * construction.
 */
package com.pelridor.selnerex.databinding;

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

public abstract class ViewTurntableFloatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView turntableStateTextView;

  protected ViewTurntableFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView turntableStateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.turntableStateTextView = turntableStateTextView;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil; when attachToRoot is
   * true the inflated view is added to root.
   */
  @NonNull
  public static ViewTurntableFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTurntableFloatBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTurntableFloatBinding>inflateInternal(inflater, R.layout.view_turntable_float, root, attachToRoot, component);
  }
}
