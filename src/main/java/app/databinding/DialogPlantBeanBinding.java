/*
 * Holds typed references to the views of the dialog_plant_bean layout, including three Group
 * views, two SVGA animation views and a scrolling number text. The inflate methods pass the layout
 * id, an optional parent and the attach flag to ViewDataBinding.inflateInternal, which builds the
 * concrete subclass. That subclass calls the protected constructor here, which copies each view
 * into a public final field. Nothing in this class binds data; callers drive the views after
 * inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView;

/**
 * Abstract: the concrete rebind logic comes from the subclass chosen by inflateInternal.
 */
public abstract class DialogPlantBeanBinding extends ViewDataBinding {
  public final AppCompatImageView beanIconImage;

  public final DrawableTextView countText;

  /**
   * Setting the visibility of any of the three Groups, plantGroup, harvestGroup or emptyGroup,
   * changes every view that Group references.
   */
  public final Group plantGroup;

  public final Group harvestGroup;

  public final Group emptyGroup;

  public final AppCompatImageView leftIconImage;

  public final AppCompatImageView rightIconImage;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView bottomIconImage;

  public final AppCompatImageView flowerImage;

  public final AppCompatImageView leafImage;

  public final AppCompatImageView sunImage;

  public final AppCompatImageView cloudImage;

  public final AppCompatImageView waterImage;

  public final AppCompatImageView soilImage;

  public final AppCompatImageView seedImage;

  public final AppCompatImageView decorImage;

  public final View topDivider;

  public final View footerDivider;

  public final View bottomDivider;

  public final Space topSpace;

  public final Space bottomSpace;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  /**
   * SVGAImageView comes from the SVGA player library; this binding only stores the view and does
   * not load or start an animation.
   */
  public final SVGAImageView plantAnimationView;

  public final SVGAImageView harvestAnimationView;

  public final ScrollNumericTextView beanCountText;

  /**
   * Parameter order differs from field order: countText comes before beanIconImage, the two
   * animation views come before titleText, and bottomDivider is last. The subclass must pass views
   * in this parameter order. Many neighbours are AppCompatImageView, so a swap still compiles but
   * stores the wrong view.
   */
  protected DialogPlantBeanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView countText, Group plantGroup, Group harvestGroup, Group emptyGroup,
      AppCompatImageView beanIconImage, AppCompatImageView leftIconImage,
      AppCompatImageView rightIconImage, AppCompatImageView closeImage,
      AppCompatImageView bottomIconImage, AppCompatImageView flowerImage,
      AppCompatImageView leafImage, AppCompatImageView sunImage, AppCompatImageView cloudImage,
      AppCompatImageView waterImage, AppCompatImageView soilImage, AppCompatImageView seedImage,
      AppCompatImageView decorImage, View topDivider, View footerDivider,
      Space topSpace, Space bottomSpace, SVGAImageView plantAnimationView,
      SVGAImageView harvestAnimationView, AppCompatTextView titleText,
      AppCompatTextView descriptionText, ScrollNumericTextView beanCountText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beanIconImage = beanIconImage;
    this.countText = countText;
    this.plantGroup = plantGroup;
    this.harvestGroup = harvestGroup;
    this.emptyGroup = emptyGroup;
    this.leftIconImage = leftIconImage;
    this.rightIconImage = rightIconImage;
    this.closeImage = closeImage;
    this.bottomIconImage = bottomIconImage;
    this.flowerImage = flowerImage;
    this.leafImage = leafImage;
    this.sunImage = sunImage;
    this.cloudImage = cloudImage;
    this.waterImage = waterImage;
    this.soilImage = soilImage;
    this.seedImage = seedImage;
    this.decorImage = decorImage;
    this.topDivider = topDivider;
    this.footerDivider = footerDivider;
    this.bottomDivider = bottomDivider;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.plantAnimationView = plantAnimationView;
    this.harvestAnimationView = harvestAnimationView;
    this.beanCountText = beanCountText;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, a non-null
   * root still supplies LayoutParams for the returned view.
   */
  public static DialogPlantBeanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  public static DialogPlantBeanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Forwards all four arguments unchanged; the result is cast to DialogPlantBeanBinding.
    return ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_plant_bean, root, attachToRoot, component);
  }
}
