/*
 * Base binding for a gift-box item card that exposes its icon, title, subtitle and wear button.
 * Its static inflate methods create the layout and return the concrete binding that data binding
 * maps to that layout resource.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ItemHappyObteRixBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView giftIconImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatButton wearButton;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected ItemHappyObteRixBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView giftIconImageView,
      AppCompatTextView subtitleTextView, AppCompatTextView titleTextView,
      AppCompatButton wearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIconImageView = giftIconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.wearButton = wearButton;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which stays null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static ItemHappyObteRixBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemHappyObteRixBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal result is typed as this class; attachToRoot follows
    // LayoutInflater rules, so with a null root the view is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_happy_birthday_gift_box, root, attachToRoot, component);
  }
}
