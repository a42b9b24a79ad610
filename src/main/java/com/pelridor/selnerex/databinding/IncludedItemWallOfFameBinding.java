/*
 * Declares the typed view fields of a data-binding layout: a circular image and two text views,
 * all final and public. Subclasses resolve the views and pass them to the protected constructor,
 * which also hands the binding component, root and observed-field count to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class IncludedItemWallOfFameBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected IncludedItemWallOfFameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView, AppCompatTextView subtitleTextView,
      AppCompatTextView titleTextView) {
    // The superclass is set up first, as Java requires, and the three view references are stored
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }
}
