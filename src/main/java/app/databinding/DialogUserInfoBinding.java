/*
 * Gives typed access to the views of the dialog_user_info layout through the data binding library,
 * as public final fields. The abstract class only stores what its constructor receives. Unlike the
 * bindings that inflate without a parent, both inflate overloads here take a container and an
 * attach flag and pass them straight to inflateInternal. The three-argument overload fills in
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.CoupleRoomSVGEffectLayout;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.MedalSquareListView;
import com.pelridor.selnerex.ui.homepartyroom.vipmic.VipMicRuleEntranceView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.user.userinfo.view.UserRoleView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class DialogUserInfoBinding extends ViewDataBinding {
  public final ImageView ivBadge;

  public final ImageView ivArrow;

  public final ImageView ivCharm;

  /**
   * ivAvatar is a RoundedImageView, ivRoomIcon is an AppCompatImageView and the other iv fields
   * are plain ImageView. Only ivAvatar exposes RoundedImageView's own methods without a cast.
   */
  public final RoundedImageView ivAvatar;

  public final ImageView ivGift;

  public final ImageView ivLock;

  public final AppCompatImageView ivRoomIcon;

  public final ImageView ivSex;

  public final ImageView ivVip;

  public final RelativeLayout rlFans;

  public final RelativeLayout rlFollow;

  public final RelativeLayout rlLevel;

  public final RelativeLayout rlMedal;

  public final RelativeLayout rlRoot;

  public final MedalSquareListView medalList;

  public final RelativeLayout rlVipMic;

  public final CountryIconTextView tvCountry;

  public final ImageView ivPendant;

  public final DrawableTextView tvAge;

  public final LinearLayout llFamily;

  public final LinearLayout llInfo;

  public final LinearLayout llMedals;

  public final LinearLayout llTags;

  public final LevelView levelView;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvNick;

  public final AppCompatTextView tvRoom;

  public final AppCompatTextView tvSignature;

  public final IDTextView tvId;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clCouple;

  public final View dividerLine;

  public final View dividerBottom;

  /**
   * svgaEffect and coupleEffect are separate effect views, an SVGAImageView and a
   * CoupleRoomSVGEffectLayout, each stored from its own constructor parameter.
   */
  public final SVGAImageView svgaEffect;

  public final VipExclusiveTextView tvVipExclusive;

  public final VipMicRuleEntranceView vipMicEntrance;

  public final CoupleRoomSVGEffectLayout coupleEffect;

  public final FamilyView familyView;

  public final UserCoupleLayout coupleLayout;

  public final UserGenderView genderView;

  public final UserRoleView roleView;

  public final RelativeLayout rlGuard;

  /**
   * Parameters follow neither the field order nor any grouping by type: tvName comes second and
   * ivPendant last. Eight are ImageView, seven RelativeLayout, four LinearLayout and four
   * AppCompatTextView, so swapping two of the same type still compiles but binds the wrong view.
   * Adding a view means changing the field, this parameter list and the assignments together.
   */
  protected DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, AppCompatTextView tvName,
      RoundedImageView ivAvatar, LinearLayout llTags, RelativeLayout rlRoot,
      ImageView ivCharm, RelativeLayout rlMedal, CountryIconTextView tvCountry,
      CoupleRoomSVGEffectLayout coupleEffect, IDTextView tvId, FamilyView familyView,
      AppCompatTextView tvSignature, DrawableTextView tvAge, ImageView ivVip,
      SVGAImageView svgaEffect, RelativeLayout rlLevel, ImageView ivSex,
      LevelView levelView, ConstraintLayout clContent, LinearLayout llMedals,
      View dividerLine, MedalSquareListView medalList, RelativeLayout rlVipMic,
      ImageView ivGift, VipExclusiveTextView tvVipExclusive,
      ImageView ivArrow, ConstraintLayout clCouple,
      AppCompatTextView tvRoom, RelativeLayout rlFollow, RelativeLayout rlFans,
      ImageView ivLock, View dividerBottom, LinearLayout llFamily, UserCoupleLayout coupleLayout,
      UserGenderView genderView, LinearLayout llInfo, AppCompatTextView tvNick, UserRoleView roleView,
      AppCompatImageView ivRoomIcon, VipMicRuleEntranceView vipMicEntrance, RelativeLayout rlGuard,
                                  ImageView ivPendant) {
    // super stores the binding component and root and reserves listener slots for _localFieldCount
    // observed fields; the assignments that follow only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.ivCharm = ivCharm;
    this.rlMedal = rlMedal;
    this.tvCountry = tvCountry;
    this.coupleEffect = coupleEffect;
    this.tvId = tvId;
    this.familyView = familyView;
    this.tvSignature = tvSignature;
    this.tvAge = tvAge;
    this.ivVip = ivVip;
    this.svgaEffect = svgaEffect;
    this.rlLevel = rlLevel;
    this.ivSex = ivSex;
    this.levelView = levelView;
    this.clContent = clContent;
    this.llMedals = llMedals;
    this.dividerLine = dividerLine;
    this.medalList = medalList;
    this.rlVipMic = rlVipMic;
    this.ivGift = ivGift;
    this.tvVipExclusive = tvVipExclusive;
    this.ivArrow = ivArrow;
    this.clCouple = clCouple;
    this.tvRoom = tvRoom;
    this.rlFollow = rlFollow;
    this.rlFans = rlFans;
    this.ivLock = ivLock;
    this.dividerBottom = dividerBottom;
    this.llFamily = llFamily;
    this.coupleLayout = coupleLayout;
    this.genderView = genderView;
    this.llInfo = llInfo;
    this.tvNick = tvNick;
    this.roleView = roleView;
    this.ivRoomIcon = ivRoomIcon;
    this.vipMicEntrance = vipMicEntrance;
    this.rlGuard = rlGuard;
    this.ivPendant = ivPendant;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root and the binding, not root, is still
   * returned. With false, root only supplies layout parameters for the inflated root, and the
   * caller adds getRoot() later.
   */
  public static DialogUserInfoBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserInfoBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
    // Marked @Deprecated. Passing a component here makes it the one this binding uses for its
    // binding adapters in place of DataBindingUtil's default.
    return inflateInternal(inflater, com.pelridor.selnerex.R.layout.dialog_user_info, root, attachToRoot, component);
  }
}
