/*
 * Holds typed references to the pound egg dialog's views, including an animation view, a banner,
 * two arrows, a radio group with two buttons, several icons and a submit text. It inflates that
 * layout through the data binding library. inflate returns a concrete subclass whose constructor
 * fills all 21 fields; the class keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.ui.widget.quavivio.bannerview.BannerView;

public abstract class QuaviVioDialogBinding extends ViewDataBinding {
  
  public final SVGAImageView animationView;
  
  public final ImageView backgroundImage;
  
  public final LinearLayoutCompat buttonRow;
  
  public final BannerView bannerView;
  
  public final ConstraintLayout contentLayout;
  
  public final AppCompatImageView crackIcon;
  
  public final ImageView closeButton;
  
  public final View divider;
  
  public final AppCompatImageView eggIcon;
  
  public final AppCompatImageView effectIcon;
  
  public final AppCompatImageView hammerIcon;
  
  public final AppCompatImageView hitIcon;
  
  public final AppCompatImageView leftArrow;
  
  public final AppCompatImageView prizeIcon;
  
  public final AppCompatImageView rightArrow;
  
  public final AppCompatImageView ruleIcon;
  
  public final AppCompatRadioButton rewardRadio;
  
  public final AppCompatRadioButton secondRadio;
  
  public final DrawableTextView submitText;
  
  public final AppCompatTextView titleText;
  
  public final RadioGroup typeGroup;
  
  /**
   * Nine parameters are AppCompatImageView, two are ImageView and two are AppCompatRadioButton. A
   * subclass that passes any of these out of order still compiles but fills the wrong fields, so
   * this parameter order, not the field order, decides which view lands where.
   */
  protected QuaviVioDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ruleIcon, BannerView bannerView, AppCompatRadioButton rewardRadio, AppCompatImageView eggIcon, ImageView closeButton, AppCompatImageView prizeIcon, ImageView backgroundImage, AppCompatImageView hammerIcon, AppCompatImageView hitIcon, AppCompatImageView crackIcon, View divider, RadioGroup typeGroup, AppCompatImageView leftArrow, AppCompatImageView rightArrow, ConstraintLayout contentLayout, AppCompatRadioButton secondRadio, SVGAImageView animationView, AppCompatImageView effectIcon, LinearLayoutCompat buttonRow, DrawableTextView submitText, AppCompatTextView titleText) {
    // localFieldCount is handed to ViewDataBinding unchanged.
    super(bindingComponent, root, localFieldCount);
    this.ruleIcon = ruleIcon;
    this.bannerView = bannerView;
    this.rewardRadio = rewardRadio;
    this.eggIcon = eggIcon;
    this.closeButton = closeButton;
    this.prizeIcon = prizeIcon;
    this.backgroundImage = backgroundImage;
    this.hammerIcon = hammerIcon;
    this.hitIcon = hitIcon;
    this.crackIcon = crackIcon;
    this.divider = divider;
    this.typeGroup = typeGroup;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.contentLayout = contentLayout;
    this.secondRadio = secondRadio;
    this.animationView = animationView;
    this.effectIcon = effectIcon;
    this.buttonRow = buttonRow;
    this.submitText = submitText;
    this.titleText = titleText;
  }
  
  public static QuaviVioDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component and delegates to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static QuaviVioDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // R is written fully qualified because this file imports no R class. With attachToParent
    // false, parent only supplies layout params.
    return (QuaviVioDialogBinding)ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_pound_egg, parent, attachToParent, bindingComponent);
  }
}
