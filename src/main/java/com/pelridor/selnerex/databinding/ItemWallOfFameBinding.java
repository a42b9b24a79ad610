/*
 * Abstract binding for the item_wall_of_fame layout. It holds two nested bindings of the same
 * included layout and two text views, all set once by the protected constructor from a subclass.
 * The three-argument inflate supplies the default component and delegates to the four-argument
 * form, which inflates R.layout.item_wall_of_fame through ViewDataBinding.inflateInternal and
 * returns the concrete binding that inflation produces.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ItemWallOfFameBinding extends ViewDataBinding {
  @NonNull
  public final IncludedItemWallOfFameBinding includedFirst;

  @NonNull
  public final AppCompatTextView introductionText;

  @NonNull
  public final IncludedItemWallOfFameBinding includedSecond;

  @NonNull
  public final AppCompatTextView categoryText;

  /**
   * includedFirst and includedSecond are separate bindings of one layout, so each has its own
   * views and its own state.
   */
  protected ItemWallOfFameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedItemWallOfFameBinding includedFirst, AppCompatTextView introductionText,
      IncludedItemWallOfFameBinding includedSecond, AppCompatTextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedFirst = includedFirst;
    this.introductionText = introductionText;
    this.includedSecond = includedSecond;
    this.categoryText = categoryText;
  }

  @NonNull
  public static ItemWallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was registered as the default through DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this abstract type; component
    // becomes the new binding's DataBindingComponent.
    return ViewDataBinding.<ItemWallOfFameBinding>inflateInternal(inflater, R.layout.item_wall_of_fame, root, attachToRoot, component);
  }
}
