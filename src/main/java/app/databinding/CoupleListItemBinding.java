/*
 * Abstract data-binding holder for the couple list item layout with ten final view references: the
 * content layout, level text and icon, scrolling text, drawable text, two rounded avatars, level
 * image, honor medal view and title. inflate passes the item layout id to
 * ViewDataBinding.inflateInternal, which builds the views and returns the generated subclass that
 * hands them to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleHonorMedalView;
import com.pelridor.selnerex.ui.reusable.view.CoupleLevelRoomIconView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;

public abstract class CoupleListItemBinding extends ViewDataBinding {

  public final LinearLayoutCompat contentLayout;

  public final CoupleLevelTextView coupleLevelText;

  public final CoupleLevelRoomIconView coupleLevelIcon;

  public final AutoScrollTextView autoScrollText;

  public final DrawableTextView drawableText;

  public final RoundedImageView avatarImage;

  public final AppCompatImageView levelImage;

  /**
   * A second RoundedImageView, separate from avatarImage; the two are distinct fields and must not
   * be confused when loading images.
   */
  public final RoundedImageView rightAvatarImage;

  public final CoupleHonorMedalView honorMedalView;

  public final AppCompatTextView titleText;

  protected CoupleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout, CoupleLevelTextView coupleLevelText,
      CoupleLevelRoomIconView coupleLevelIcon, AutoScrollTextView autoScrollText,
      DrawableTextView drawableText, RoundedImageView avatarImage, AppCompatImageView levelImage,
      RoundedImageView rightAvatarImage, CoupleHonorMedalView honorMedalView,
      AppCompatTextView titleText) {
    // The base class gets the component, root and local field count first, as Java requires,
    // before the ten view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.coupleLevelText = coupleLevelText;
    this.coupleLevelIcon = coupleLevelIcon;
    this.autoScrollText = autoScrollText;
    this.drawableText = drawableText;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.rightAvatarImage = rightAvatarImage;
    this.honorMedalView = honorMedalView;
    this.titleText = titleText;
  }

  public static CoupleListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the cast assumes this layout maps to a
   * CoupleListItemBinding subclass, otherwise ClassCastException.
   */
  @Deprecated
  public static CoupleListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // For list items, pass the parent as root with attachToRoot false so the item gets the
    // parent's layout params but is added later by the list.
    return (CoupleListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_couple_list, root, attachToRoot, component);
  }
}
