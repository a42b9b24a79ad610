/*
 * Gives typed access to the gift wall introduction dialog's views: title, icon, message, body and
 * two checkbox rows. It inflates that layout with the data binding library. Instances come only
 * from inflate, which yields a concrete subclass that fills every field through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class PrinoLiaIntroBinding extends ViewDataBinding {
  
  public final LinearLayout bodyLayout;
  
  public final AppCompatCheckBox firstCheckBox;
  
  public final LinearLayoutCompat firstContainer;
  
  public final AppCompatImageView iconImage;
  
  public final TextView messageText;
  
  public final AppCompatCheckBox secondCheckBox;
  
  public final LinearLayoutCompat secondContainer;
  
  public final AppCompatTextView titleText;
  
  /**
   * The two checkboxes share a type, and so do the two containers. A subclass that swaps either
   * pair still compiles but puts the views in the wrong fields, so arguments must follow this
   * parameter order, not the field order.
   */
  protected PrinoLiaIntroBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox firstCheckBox, LinearLayoutCompat firstContainer, AppCompatImageView iconImage, LinearLayoutCompat secondContainer, AppCompatCheckBox secondCheckBox, TextView messageText, LinearLayout bodyLayout, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.firstContainer = firstContainer;
    this.iconImage = iconImage;
    this.secondContainer = secondContainer;
    this.secondCheckBox = secondCheckBox;
    this.messageText = messageText;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
  }
  
  public static PrinoLiaIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component and leaves the inflation to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static PrinoLiaIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return (PrinoLiaIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_wall_introduction, parent, attachToParent, bindingComponent);
  }
}
