/*
 * Base data-binding class for the room details bottom sheet, exposing its indicator, settings icon
 * and pager views as final fields. The one-argument inflate passes the default binding component
 * to the two-argument form, which calls inflateInternal for the layout and lets ViewDataBinding
 * pick the concrete subclass.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public abstract class DialogSheetBottomRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mainIndicator;

  @NonNull
  public final AppCompatImageView roomSettingsImageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass views already found in the inflated tree, and _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected DialogSheetBottomRoomDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator mainIndicator,
      AppCompatImageView roomSettingsImageView, AppCompatTextView roomTitleTextView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIndicator = mainIndicator;
    this.roomSettingsImageView = roomSettingsImageView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogSheetBottomRoomDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSheetBottomRoomDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogSheetBottomRoomDetailsBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_room_details, null, false, component);
  }
}
