/*
 * Declares the confirm-send-gift dialog's views: a title, a SmoothCheckBox, cancel and confirm
 * text views, a Guideline and the ConstraintLayout root. The type has no inflate method, and its
 * constructor is protected, so every instance is a subclass.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.widget.SmoothCheckBox;

public abstract class DialogConfirmSendGiftBinding extends ViewDataBinding {

  @NonNull
  public final DrawableTextView cancelTextView;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SmoothCheckBox notTipsCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The six views follow the base arguments in alphabetical order, and the subclass passes its
   * slots in that order.
   */
  protected DialogConfirmSendGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      Guideline guideline, SmoothCheckBox notTipsCheckBox, ConstraintLayout rootLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.guideline = guideline;
    this.notTipsCheckBox = notTipsCheckBox;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }
}
