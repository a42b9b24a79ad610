/*
 * Gives code typed access to the text and image of the mora float layout after inflation. inflate
 * passes the default binding component to inflateWithComponent. That method has
 * ViewDataBinding.inflateInternal inflate the view_mora_float resource and create the concrete
 * binding, whose constructor assigns the two final fields.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewMoraFloatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * textView and imageView arrive already resolved from the inflated views and are never
   * reassigned.
   */
  protected ViewMoraFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public static ViewMoraFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot and the inflated root's layout params.
   */
  @Deprecated
  @NonNull
  public static ViewMoraFloatBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMoraFloatBinding>inflateInternal(inflater, R.layout.view_mora_float, root, attachToRoot, component);
  }
}
