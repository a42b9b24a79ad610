/*
 * Abstract base that holds the single RecyclerView of the square wrapper layout. The generated
 * subclass finds that view and passes it in, and the base declares no bindable variables.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WrapperViewSquareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected WrapperViewSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
