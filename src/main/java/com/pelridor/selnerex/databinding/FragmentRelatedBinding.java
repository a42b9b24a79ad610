/*
 * Declares the typed view holder for the related-rooms layout. Its eight non-null view fields are
 * four radio buttons, a radio group, a head view, an indicator and a pager, each set once by the
 * constructor. inflate hands the layout resource to ViewDataBinding.inflateInternal, and the data
 * binding library creates the concrete subclass, which finds each view and supplies it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.related.view.RelatedOwnRoomHeadView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentRelatedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton followRadioButton;

  @NonNull
  public final AppCompatRadioButton guildRadioButton;

  @NonNull
  public final AppCompatRadioButton joinedRadioButton;

  @NonNull
  public final AppCompatRadioButton recentRadioButton;

  @NonNull
  public final RelatedOwnRoomHeadView relatedOwnRoomHeadView;

  @NonNull
  public final MagicIndicator roomIndicator;

  @NonNull
  public final RadioGroup roomTypeRadioGroup;

  @NonNull
  public final RtlViewPager roomViewPager;

  /**
   * The views arrive already found, and the argument order must match the order of the casts in
   * the concrete subclass.
   */
  protected FragmentRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton followRadioButton, AppCompatRadioButton guildRadioButton,
      AppCompatRadioButton joinedRadioButton, AppCompatRadioButton recentRadioButton,
      RelatedOwnRoomHeadView relatedOwnRoomHeadView, MagicIndicator roomIndicator,
      RadioGroup roomTypeRadioGroup, RtlViewPager roomViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followRadioButton = followRadioButton;
    this.guildRadioButton = guildRadioButton;
    this.joinedRadioButton = joinedRadioButton;
    this.recentRadioButton = recentRadioButton;
    this.relatedOwnRoomHeadView = relatedOwnRoomHeadView;
    this.roomIndicator = roomIndicator;
    this.roomTypeRadioGroup = roomTypeRadioGroup;
    this.roomViewPager = roomViewPager;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root is returned unattached and without
    // parent layout params. The caller must add it to a container.
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, null, false, component);
  }
}
