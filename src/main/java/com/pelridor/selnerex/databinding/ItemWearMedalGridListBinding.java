/*
 * Abstract binding for the item_wear_medal_grid_list layout, holding two SVGAImageView references
 * that a subclass resolves and passes to the protected constructor. The three-argument inflate
 * supplies the default component and delegates to the four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal and returns the concrete binding that inflation
 * produces.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class ItemWearMedalGridListBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView medalImage;

  @NonNull
  public final SVGAImageView medalSvgaImage;

  protected ItemWearMedalGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView medalImage, SVGAImageView medalSvgaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medalImage = medalImage;
    this.medalSvgaImage = medalSvgaImage;
  }

  @NonNull
  public static ItemWearMedalGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWearMedalGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this abstract type; component
    // becomes the new binding's DataBindingComponent.
    return ViewDataBinding.<ItemWearMedalGridListBinding>inflateInternal(inflater, R.layout.item_wear_medal_grid_list, root, attachToRoot, component);
  }
}
