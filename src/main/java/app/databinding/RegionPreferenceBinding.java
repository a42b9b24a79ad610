/*
 * Exposes the region preference controller view's title, subtitle, two checkboxes and their two
 * containers as typed fields. It inflates that layout through the data binding library. inflate
 * returns a concrete subclass that fills each field through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class RegionPreferenceBinding extends ViewDataBinding {
  
  public final AppCompatCheckBox autoPlayCheckBox;
  
  public final LinearLayoutCompat leftContainer;
  
  public final LinearLayoutCompat rightContainer;
  
  public final AppCompatCheckBox secondCheckBox;
  
  public final AppCompatTextView subtitleText;
  
  public final AppCompatTextView titleText;
  
  /**
   * The two checkboxes and the two containers each share a type, so swapping them in a subclass
   * call compiles but mislabels the views; arguments must follow this order.
   */
  protected RegionPreferenceBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox autoPlayCheckBox, LinearLayoutCompat leftContainer, LinearLayoutCompat rightContainer, AppCompatCheckBox secondCheckBox, AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.autoPlayCheckBox = autoPlayCheckBox;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.secondCheckBox = secondCheckBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
  
  public static RegionPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the overload below does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RegionPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return (RegionPreferenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_controller_region_preference, parent, attachToParent, bindingComponent);
  }
}
