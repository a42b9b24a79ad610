/*
 * Holds typed references to every view of the activity_user_info_modify layout, so code can reach
 * them without findViewById. The static inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and builds the concrete binding
 * subclass. That subclass's constructor passes each found view to the protected constructor here,
 * which stores it in a public final field. Nothing in this class sets data: callers read the
 * fields and set text, images or listeners on them after inflating. Each field is assigned once,
 * in the constructor, and keeps the same view object for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

/**
 * Abstract because it only stores views; the rebind methods that ViewDataBinding leaves abstract,
 * such as executeBindings and setVariable, come from the concrete subclass created at inflate
 * time.
 */
public abstract class ActivityUserInfoModifyBinding extends ViewDataBinding {
  /**
   * The layout has fifteen plain View dividers, dividerTop through dividerFifteenth; they are
   * typed as View, so only View methods such as setVisibility are available on them.
   */
  public final View dividerTop;

  public final AppCompatTextView emotionText;

  public final AppCompatTextView errorText;

  public final View dividerSecond;

  public final View dividerThird;

  public final AppCompatTextView accountText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView birthdayText;

  public final AppCompatTextView countryText;

  public final AppCompatImageView avatarArrow;

  public final View dividerFourth;

  public final AppCompatTextView descriptionText;

  public final AppCompatImageView emotionArrow;

  public final View dividerFifth;

  public final AppCompatTextView genderText;

  public final View dividerSixth;

  public final AppCompatImageView qrCodeImage;

  public final View dividerSeventh;

  public final View dividerEighth;

  /**
   * A project-specific view type; if the layout swaps this element for another class, the cast
   * that feeds this field fails when the binding is built.
   */
  public final CountryIconTextView countryIconText;

  public final AppCompatTextView hintText;

  public final View dividerNinth;

  public final View dividerTenth;

  public final AppCompatTextView idText;

  public final AppCompatTextView levelText;

  public final AppCompatTextView locationText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView noticeText;

  public final AppCompatImageView badgeImage;

  public final ConstraintLayout infoContainer;

  public final AppCompatImageView nextArrowImage;

  public final View dividerEleventh;

  public final View dividerTwelfth;

  public final AppCompatTextView rankText;

  public final AppCompatTextView remarkText;

  public final AppCompatTextView signatureText;

  public final View dividerThirteenth;

  public final View dividerFourteenth;

  public final View dividerFifteenth;

  public final AppCompatTextView saveText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView signatureArrow;

  public final AppCompatTextView tagText;

  public final AppCompatTextView titleText;

  public final AppToolBar appToolBar;

  public final CircleImageView avatarImage;

  /**
   * Parameters follow the same order as the fields, and the subclass must pass views in exactly
   * this order. Many neighbouring parameters share the AppCompatTextView or View type, so a swap
   * would still compile but store the wrong view. The constructor stores whatever it is given,
   * null included, without any check.
   */
  protected ActivityUserInfoModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, AppCompatTextView emotionText, AppCompatTextView errorText,
      View dividerSecond, View dividerThird, AppCompatTextView accountText,
      AppCompatTextView addressText, AppCompatTextView birthdayText,
      AppCompatTextView countryText, AppCompatImageView avatarArrow, View dividerFourth,
      AppCompatTextView descriptionText, AppCompatImageView emotionArrow, View dividerFifth,
      AppCompatTextView genderText, View dividerSixth, AppCompatImageView qrCodeImage,
      View dividerSeventh, View dividerEighth, CountryIconTextView countryIconText,
      AppCompatTextView hintText, View dividerNinth, View dividerTenth,
      AppCompatTextView idText, AppCompatTextView levelText, AppCompatTextView locationText,
      AppCompatTextView nameText, AppCompatTextView noticeText, AppCompatImageView badgeImage,
      ConstraintLayout infoContainer, AppCompatImageView nextArrowImage, View dividerEleventh,
      View dividerTwelfth, AppCompatTextView rankText, AppCompatTextView remarkText,
      AppCompatTextView signatureText, View dividerThirteenth, View dividerFourteenth,
      View dividerFifteenth, AppCompatTextView saveText, AppCompatTextView subtitleText,
      AppCompatImageView signatureArrow, AppCompatTextView tagText,
      AppCompatTextView titleText, AppToolBar appToolBar, CircleImageView avatarImage) {
    // Java requires the superclass constructor to run before the assignments; it registers the
    // component, the root view and _localFieldCount, the number of observable fields
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.emotionText = emotionText;
    this.errorText = errorText;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.accountText = accountText;
    this.addressText = addressText;
    this.birthdayText = birthdayText;
    this.countryText = countryText;
    this.avatarArrow = avatarArrow;
    this.dividerFourth = dividerFourth;
    this.descriptionText = descriptionText;
    this.emotionArrow = emotionArrow;
    this.dividerFifth = dividerFifth;
    this.genderText = genderText;
    this.dividerSixth = dividerSixth;
    this.qrCodeImage = qrCodeImage;
    this.dividerSeventh = dividerSeventh;
    this.dividerEighth = dividerEighth;
    this.countryIconText = countryIconText;
    this.hintText = hintText;
    this.dividerNinth = dividerNinth;
    this.dividerTenth = dividerTenth;
    this.idText = idText;
    this.levelText = levelText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.badgeImage = badgeImage;
    this.infoContainer = infoContainer;
    this.nextArrowImage = nextArrowImage;
    this.dividerEleventh = dividerEleventh;
    this.dividerTwelfth = dividerTwelfth;
    this.rankText = rankText;
    this.remarkText = remarkText;
    this.signatureText = signatureText;
    this.dividerThirteenth = dividerThirteenth;
    this.dividerFourteenth = dividerFourteenth;
    this.dividerFifteenth = dividerFifteenth;
    this.saveText = saveText;
    this.subtitleText = subtitleText;
    this.signatureArrow = signatureArrow;
    this.tagText = tagText;
    this.titleText = titleText;
    this.appToolBar = appToolBar;
    this.avatarImage = avatarImage;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, which is null unless one
   * was set, and delegates to the two-argument overload.
   */
  public static ActivityUserInfoModifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  public static ActivityUserInfoModifyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and its layout_
    // attributes are not turned into LayoutParams against any parent; it must be attached
    // afterwards, for example by setContentView. The result is cast to this type, so the layout
    // must generate a subclass of this class.
    return ViewDataBinding.inflateInternal(inflater,
        com.pelridor.selnerex.R.layout.activity_user_info_modify, null, false, component);
  }
}
