/*
 * Abstract data-binding holder for the couple intimacy value column layout, keeping seven final
 * references to its icon, star layout, text views and switchable image. The generated subclass
 * that inflateInternal returns for this layout calls the protected constructor with the views it
 * found. The three-argument inflate forwards to the four-argument one, which names the layout and
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout;

public abstract class CoupleIntimacyValueColumnBinding extends ViewDataBinding {

  public final AppCompatImageView iconImage;

  public final CoupleIntimacyValueStarLayout starLayout;

  public final DrawableSizeMutableTextView sizeMutableText;

  public final AppCompatTextView labelText;

  public final DrawableTextView drawableText;

  public final ColorSwitchableImageView switchableImage;

  public final DrawableTextView footerText;

  protected CoupleIntimacyValueColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, CoupleIntimacyValueStarLayout starLayout,
      DrawableSizeMutableTextView sizeMutableText, AppCompatTextView labelText,
      DrawableTextView drawableText, ColorSwitchableImageView switchableImage,
      DrawableTextView footerText) {
    // Each field is final and assigned only here, after the base class is set up, so the view
    // references callers read stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.starLayout = starLayout;
    this.sizeMutableText = sizeMutableText;
    this.labelText = labelText;
    this.drawableText = drawableText;
    this.switchableImage = switchableImage;
    this.footerText = footerText;
  }

  public static CoupleIntimacyValueColumnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking the component explicitly; that object is passed through
   * inflateInternal to the binding it creates.
   */
  @Deprecated
  public static CoupleIntimacyValueColumnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null when attachToRoot is false; the cast requires this layout to map to a
    // subclass of this type, otherwise a ClassCastException is thrown.
    return (CoupleIntimacyValueColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_intimacy_value_column, root, attachToRoot,
        component);
  }
}
