/*
 * Base binding with no view fields whose constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FloatingViewBinding extends ViewDataBinding {
  protected FloatingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
