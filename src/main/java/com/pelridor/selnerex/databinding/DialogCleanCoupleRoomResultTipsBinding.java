/*
 * Holds the views of the clean couple room result tips dialog as typed, non-null fields: two
 * titles, an icon inside an image container, an SVGA animation view, a label, content text and a
 * confirm button. The constructor sets each field once, and inflate loads this dialog's layout
 * with no parent and returns the binding from the base class.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CoupleLevelRoomIconView;

public abstract class DialogCleanCoupleRoomResultTipsBinding extends ViewDataBinding {

  /**
   * Animation view from the svgaplayer library; nothing in this type starts or configures it.
   */
  @NonNull
  public final SVGAImageView clearRoomSvgaImageView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView contentTextView;

  /**
   * Custom icon view from the app's reusable views package.
   */
  @NonNull
  public final CoupleLevelRoomIconView iconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Text view type from the imported widget library.
   */
  @NonNull
  public final DrawableTextView labelTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameters after the base arguments are in alphabetical field order, and the subclass must
   * pass its slots in that same order.
   */
  protected DialogCleanCoupleRoomResultTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SVGAImageView clearRoomSvgaImageView,
      AppCompatButton confirmButton, AppCompatTextView contentTextView,
      CoupleLevelRoomIconView iconImageView, FrameLayout imageContainer,
      DrawableTextView labelTextView, AppCompatTextView subtitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearRoomSvgaImageView = clearRoomSvgaImageView;
    this.confirmButton = confirmButton;
    this.contentTextView = contentTextView;
    this.iconImageView = iconImageView;
    this.imageContainer = imageContainer;
    this.labelTextView = labelTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogCleanCoupleRoomResultTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCleanCoupleRoomResultTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false, so the root comes back detached for the caller to place.
    return (DialogCleanCoupleRoomResultTipsBinding)inflateInternal(inflater, R.layout.dialog_clean_couple_room_result_tips, null, false, bindingComponent);
  }
}
