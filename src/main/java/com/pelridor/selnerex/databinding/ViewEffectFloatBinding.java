/*
 * Abstract data binding for the view_effect_float layout. It exposes two images and a marquee text
 * as final fields, which the concrete subclass fills from the inflated views. Both inflate
 * overloads end in inflateInternal, which inflates the layout and returns the binding instance
 * created for it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class ViewEffectFloatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final MarqueeTextView messageText;

  /**
   * The _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields.
   * The subclass passes 0.
   */
  protected ViewEffectFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, MarqueeTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.messageText = messageText;
  }

  @NonNull
  public static ViewEffectFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEffectFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding lookup are delegated to ViewDataBinding. Callers receive the abstract
    // type, backed by whichever implementation is mapped to this layout.
    return ViewDataBinding.<ViewEffectFloatBinding>inflateInternal(inflater, R.layout.view_effect_float, root, attachToRoot, component);
  }
}
