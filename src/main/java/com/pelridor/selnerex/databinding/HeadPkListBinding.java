/*
 * Abstract data-binding holder for three views, a linear container, a title text and a
 * RecyclerView, kept as final public fields that the constructor sets once.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadPkListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Passes the component, root and local field count to ViewDataBinding first. Subclasses supply
   * the already-found views in this argument order.
   */
  protected HeadPkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, AppCompatTextView titleTextView, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.titleTextView = titleTextView;
    this.listRecyclerView = listRecyclerView;
  }
}
