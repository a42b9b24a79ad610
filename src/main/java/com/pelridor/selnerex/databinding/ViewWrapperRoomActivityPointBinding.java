/*
 * Holds final references to nine views of a room activity point layout: a MotionLayout, a
 * ConstraintLayout detail container, three image views, a gradient text view, a button, a
 * FrameLayout and a plain anchor View. The protected constructor assigns each one exactly once
 * from arguments a subclass supplies. This class does no inflation or view lookup itself.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.debug.GradientTextView;

public abstract class ViewWrapperRoomActivityPointBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityDetailContainer;

  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final GradientTextView contentTextView;

  @NonNull
  public final AppCompatImageView dismissImageView;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatImageView roomActivityIconImageView;

  @NonNull
  public final AppCompatButton viewDetailsButton;

  /**
   * Arguments bind by position. The three AppCompatImageView parameters share a type, so
   * misordering backgroundImageView, dismissImageView and roomActivityIconImageView still compiles
   * but points each field at the wrong view.
   */
  protected ViewWrapperRoomActivityPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityDetailContainer, View anchorView,
      AppCompatImageView backgroundImageView, GradientTextView contentTextView,
      AppCompatImageView dismissImageView, FrameLayout image,
      MotionLayout motionLayout, AppCompatImageView roomActivityIconImageView,
      AppCompatButton viewDetailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetailContainer = activityDetailContainer;
    this.anchorView = anchorView;
    this.backgroundImageView = backgroundImageView;
    this.contentTextView = contentTextView;
    this.dismissImageView = dismissImageView;
    this.image = image;
    this.motionLayout = motionLayout;
    this.roomActivityIconImageView = roomActivityIconImageView;
    this.viewDetailsButton = viewDetailsButton;
  }
}
