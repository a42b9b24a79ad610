/*
 * Declares the typed view fields of a data-binding layout: three image views and a RecyclerView,
 * all final and public. A subclass locates these views and passes them into the protected
 * constructor. That constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding before storing the four references.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludedElroRaPrizeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView elroRaTopPrizeImageView;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final RecyclerView normalElroRaPrizeListRecyclerView;

  protected IncludedElroRaPrizeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImageView,
      AppCompatImageView elroRaTopPrizeImageView, AppCompatImageView moreImageView,
      RecyclerView normalElroRaPrizeListRecyclerView) {
    // _localFieldCount sizes the superclass's table of observed fields; the implementation in this
    // package passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.elroRaTopPrizeImageView = elroRaTopPrizeImageView;
    this.moreImageView = moreImageView;
    this.normalElroRaPrizeListRecyclerView = normalElroRaPrizeListRecyclerView;
  }
}
