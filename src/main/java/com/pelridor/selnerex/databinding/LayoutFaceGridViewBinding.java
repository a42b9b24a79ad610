/*
 * Abstract data-binding holder for a layout containing a GridView and an RtlViewPager. It stores
 * both as final fields, set once through the protected constructor. The constructor also passes
 * the binding component, root view and local field count up to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class LayoutFaceGridViewBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  @NonNull
  public final RtlViewPager viewPager;

  protected LayoutFaceGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.viewPager = viewPager;
  }
}
