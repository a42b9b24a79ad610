/*
 * Typed handle on the single tip icon of the gift detail tips layout, created through inflate,
 * which returns a concrete subclass built by the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class GiftDetailTipsBinding extends ViewDataBinding {
  
  public final AppCompatImageView tipIcon;
  
  /**
   * localFieldCount goes straight to ViewDataBinding; tipIcon is fixed for the binding's lifetime.
   */
  protected GiftDetailTipsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView tipIcon) {
    super(bindingComponent, root, localFieldCount);
    this.tipIcon = tipIcon;
  }
  
  public static GiftDetailTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static GiftDetailTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return (GiftDetailTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_gift_activity_detail_tips, parent, attachToParent, bindingComponent);
  }
}
