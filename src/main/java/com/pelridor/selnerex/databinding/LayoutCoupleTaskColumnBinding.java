/*
 * Declares the abstract data-binding holder for the couple task column layout. It exposes eight
 * views as final fields: a status text, a lock image, progress text and bar, two switchable icons,
 * a rounded cover image and the weekly tasks text. The inflate overloads resolve
 * R.layout.layout_couple_task_column through ViewDataBinding.inflateInternal. That call produces
 * the concrete subclass, and the subclass hands the located views to the protected constructor.
 * Callers reach each view through its field instead of searching the view tree.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;

public abstract class LayoutCoupleTaskColumnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView lockImage;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final ColorSwitchableImageView firstIcon;

  @NonNull
  public final ColorSwitchableImageView secondIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoupleLevelTextView weeklyTasksText;

  /**
   * Takes views already located by the subclass. They are stored once, so later code can rely on
   * the same instances.
   */
  protected LayoutCoupleTaskColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView statusText, AppCompatImageView lockImage,
      AppCompatTextView progressText, ColorSwitchableImageView firstIcon,
      ColorSwitchableImageView secondIcon, RoundedImageView coverImage, ProgressBar progressBar,
      CoupleLevelTextView weeklyTasksText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.lockImage = lockImage;
    this.progressText = progressText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.weeklyTasksText = weeklyTasksText;
  }

  @NonNull
  public static LayoutCoupleTaskColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCoupleTaskColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast to this abstract type. The cast depends on inflateInternal
    // mapping this layout id to its concrete binding.
    return (LayoutCoupleTaskColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_task_column, root, attachToRoot, component);
  }
}
