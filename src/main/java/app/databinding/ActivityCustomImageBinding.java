/*
 * Gives typed access to the views of the activity_custom_image layout through the data binding
 * library. The abstract class only stores the views its constructor receives. inflate(inflater)
 * forwards to the two-argument overload with DataBindingUtil's default component, and that
 * overload calls inflateInternal with no parent and no attachment, so the library builds the
 * concrete binding for that layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityCustomImageBinding extends ViewDataBinding {
  public final LinearLayout llContainer;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIcon5;

  public final RoundedImageView ivAvatar;

  public final View dividerLine;

  public final AppToolBar toolbar;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvText1;

  public final AppCompatTextView tvText2;

  public final AppCompatTextView tvText3;

  public final AppCompatTextView tvText4;

  public final AppCompatTextView tvText5;

  public final AppCompatTextView tvText6;

  public final AppCompatTextView tvText7;

  public final AppCompatTextView tvText8;

  /**
   * Parameters arrive in a different order from the field declarations. Five of them are ImageView
   * and nine are AppCompatTextView, so a caller that passes two of the same type in swapped
   * positions still compiles but binds the wrong views.
   */
  protected ActivityCustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, ImageView ivIcon5, LinearLayout llContainer, AppCompatTextView tvTitle,
      AppToolBar toolbar, AppCompatTextView tvText1, AppCompatTextView tvText2,
      AppCompatTextView tvText3, AppCompatTextView tvText4, AppCompatTextView tvText5,
      AppCompatTextView tvText6, AppCompatTextView tvText7, AppCompatTextView tvText8,
      View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvText8 = tvText8;
    this.dividerLine = dividerLine;
  }

  public static ActivityCustomImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomImageBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false attach, the root's XML layout attributes are not turned into
    // layout parameters and nothing is attached, so the caller must place getRoot() itself, for
    // example as an activity's content view.
    return inflateInternal(inflater, com.pelridor.selnerex.R.layout.activity_custom_image, null, false, component);
  }
}
