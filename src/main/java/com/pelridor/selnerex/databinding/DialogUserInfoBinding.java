/*
 * Declares typed handles to the views of the dialog_user_info layout as a data-binding base class,
 * with one public final field per identified view. The protected constructor fills every field
 * once from views a subclass supplies, so the fields cannot be reassigned afterwards. Callers get
 * an instance through inflate, which inflates R.layout.dialog_user_info through
 * ViewDataBinding.inflateInternal and casts the binding built for that layout to this type. The
 * subclass passes views by position, so each value depends on its argument order matching this
 * constructor's parameter list. No binding variables are declared here; the class only carries
 * view references.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.CoupleRoomSVGEffectLayout;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.MedalSquareListView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class DialogUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView assistantImageView;

  @NonNull
  public final AppCompatTextView atTextView;

  @NonNull
  public final RoundedImageView avatarCircleImageView;

  @NonNull
  public final LinearLayout badgesContainer;

  @NonNull
  public final RelativeLayout blockUserContainer;

  @NonNull
  public final ImageView blockUserImageView;

  @NonNull
  public final RelativeLayout bodyContainer;

  @NonNull
  public final CountryIconTextView countryTextView;

  @NonNull
  public final CoupleRoomSVGEffectLayout coupleRoomSvgaEffectLayout;

  @NonNull
  public final IDTextView selnerexIdTextView;

  @NonNull
  public final FamilyView familyView;

  @NonNull
  public final AppCompatTextView followTextView;

  /**
   * Typed as a DrawableTextView; the subclass fills it from the view registered under
   * gift_wall_label_container, slot 39 in its id table.
   */
  @NonNull
  public final DrawableTextView prinoLiaLabelContainer;

  @NonNull
  public final ImageView headWearImageView;

  /**
   * An SVGAImageView from the svgaplayer library, kept beside the plain headWearImageView as a
   * separate view.
   */
  @NonNull
  public final SVGAImageView headWearSvgaImageView;

  @NonNull
  public final RelativeLayout kickUserFromRoomContainer;

  @NonNull
  public final ImageView levelTitleImageView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout llFollowRoot;

  @NonNull
  public final LinearLayout llLevelName;

  /**
   * Held as a plain View with no narrower type; the subclass takes it from slot 22.
   */
  @NonNull
  public final View llLine;

  @NonNull
  public final MedalSquareListView medalSquareListView;

  @NonNull
  public final RelativeLayout muteUserMicContainer;

  @NonNull
  public final ImageView muteUserMicImageView;

  @NonNull
  public final VipExclusiveTextView nickTextView;

  @NonNull
  public final ImageView reportImageView;

  /**
   * The top ConstraintLayout of the layout; the subclass fills it from slot 0, where mapBindings
   * puts the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView sendGiftsTextView;

  @NonNull
  public final RelativeLayout setupUserRoleContainer;

  @NonNull
  public final RelativeLayout takeUserToMicContainer;

  @NonNull
  public final ImageView takeUserToMicImageView;

  /**
   * A plain View taken from slot 1 of the subclass's id table.
   */
  @NonNull
  public final View topAnchorLineView;

  @NonNull
  public final LinearLayout userBasicInfoContainer;

  @NonNull
  public final UserCoupleLayout userCoupleLayout;

  @NonNull
  public final UserGenderView userGenderView;

  @NonNull
  public final LinearLayout userMenuContainer;

  @NonNull
  public final AppCompatTextView userProfileTextView;

  @NonNull
  public final AppCompatImageView vipBgImageView;

  @NonNull
  public final ImageView vipFrameImageView;

  @NonNull
  public final RelativeLayout vipWindContainer;

  @NonNull
  public final ImageView wingImageView;

  /**
   * Stores each view the subclass hands in and passes _bindingComponent, _root and
   * _localFieldCount to ViewDataBinding, where _localFieldCount sizes the table of observed local
   * fields; the subclass passes 0. Arguments are matched by position, so adding or moving a view
   * means changing this signature and the subclass's call together, or views land in the wrong
   * fields or fail their casts.
   */
  protected DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView assistantImageView, AppCompatTextView atTextView,
      RoundedImageView avatarCircleImageView, LinearLayout badgesContainer,
      RelativeLayout blockUserContainer, ImageView blockUserImageView, RelativeLayout bodyContainer,
      CountryIconTextView countryTextView, CoupleRoomSVGEffectLayout coupleRoomSvgaEffectLayout,
      IDTextView selnerexIdTextView, FamilyView familyView, AppCompatTextView followTextView,
      DrawableTextView prinoLiaLabelContainer, ImageView headWearImageView,
      SVGAImageView headWearSvgaImageView, RelativeLayout kickUserFromRoomContainer,
      ImageView levelTitleImageView, LevelView levelView, LinearLayout llFollowRoot,
      LinearLayout llLevelName, View llLine, MedalSquareListView medalSquareListView,
      RelativeLayout muteUserMicContainer, ImageView muteUserMicImageView,
      VipExclusiveTextView nickTextView, ImageView reportImageView, ConstraintLayout rootLayout,
      AppCompatTextView sendGiftsTextView, RelativeLayout setupUserRoleContainer,
      RelativeLayout takeUserToMicContainer, ImageView takeUserToMicImageView,
      View topAnchorLineView, LinearLayout userBasicInfoContainer, UserCoupleLayout userCoupleLayout,
      UserGenderView userGenderView, LinearLayout userMenuContainer,
      AppCompatTextView userProfileTextView, AppCompatImageView vipBgImageView,
      ImageView vipFrameImageView, RelativeLayout vipWindContainer, ImageView wingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantImageView = assistantImageView;
    this.atTextView = atTextView;
    this.avatarCircleImageView = avatarCircleImageView;
    this.badgesContainer = badgesContainer;
    this.blockUserContainer = blockUserContainer;
    this.blockUserImageView = blockUserImageView;
    this.bodyContainer = bodyContainer;
    this.countryTextView = countryTextView;
    this.coupleRoomSvgaEffectLayout = coupleRoomSvgaEffectLayout;
    this.selnerexIdTextView = selnerexIdTextView;
    this.familyView = familyView;
    this.followTextView = followTextView;
    this.prinoLiaLabelContainer = prinoLiaLabelContainer;
    this.headWearImageView = headWearImageView;
    this.headWearSvgaImageView = headWearSvgaImageView;
    this.kickUserFromRoomContainer = kickUserFromRoomContainer;
    this.levelTitleImageView = levelTitleImageView;
    this.levelView = levelView;
    this.llFollowRoot = llFollowRoot;
    this.llLevelName = llLevelName;
    this.llLine = llLine;
    this.medalSquareListView = medalSquareListView;
    this.muteUserMicContainer = muteUserMicContainer;
    this.muteUserMicImageView = muteUserMicImageView;
    this.nickTextView = nickTextView;
    this.reportImageView = reportImageView;
    this.rootLayout = rootLayout;
    this.sendGiftsTextView = sendGiftsTextView;
    this.setupUserRoleContainer = setupUserRoleContainer;
    this.takeUserToMicContainer = takeUserToMicContainer;
    this.takeUserToMicImageView = takeUserToMicImageView;
    this.topAnchorLineView = topAnchorLineView;
    this.userBasicInfoContainer = userBasicInfoContainer;
    this.userCoupleLayout = userCoupleLayout;
    this.userGenderView = userGenderView;
    this.userMenuContainer = userMenuContainer;
    this.userProfileTextView = userProfileTextView;
    this.vipBgImageView = vipBgImageView;
    this.vipFrameImageView = vipFrameImageView;
    this.vipWindContainer = vipWindContainer;
    this.wingImageView = wingImageView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
   * set one, and delegates to the four-argument overload.
   */
  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_user_info under root, adding it to root only when attachToRoot is
   * true; root may be null, in which case the view is returned unattached. The cast relies on
   * inflateInternal returning the binding built for that layout id.
   */
  @Deprecated
  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_info, root, attachToRoot, component);
  }
}
