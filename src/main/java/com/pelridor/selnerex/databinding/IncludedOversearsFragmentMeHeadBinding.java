/*
 * Gives typed access to a RelativeLayout-rooted profile header layout with nineteen child views:
 * images, avatar and wear views, counters, labels and layout containers. The static bind method
 * looks each child up by id under the given root, in the order the fields are declared, and passes
 * every reference to the private constructor only after all of them are found. The first id that
 * cannot be found stops the lookup and becomes the message of a NullPointerException. After
 * binding, the fields are final, so the object holds the same views for its lifetime.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView;

public final class IncludedOversearsFragmentMeHeadBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView copySelnerexNoImageView;

  @NonNull
  public final DrawableTextView dtFansUp;

  @NonNull
  public final DrawableTextView dtFollowUp;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final ImageView ivArrowEnter;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final ImageView ivUserHeadWear;

  @NonNull
  public final SVGAImageView ivUserHeadWearSvg;

  @NonNull
  public final LinearLayout llLevelInfo;

  @NonNull
  public final SkinImageView rlMeUserInfo;

  @NonNull
  public final RelativeLayout rlUserEnter;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final AppCompatTextView tvUserAttentionText;

  @NonNull
  public final AppCompatTextView tvUserAttentions;

  @NonNull
  public final AppCompatTextView tvUserFanText;

  @NonNull
  public final AppCompatTextView tvUserFans;

  @NonNull
  public final AppCompatTextView tvUserLike;

  @NonNull
  public final AppCompatTextView tvUserLikeText;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private, so only bind creates instances; it stores the root and the nineteen children
   * unchanged and performs no checks.
   */
  private IncludedOversearsFragmentMeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView copySelnerexNoImageView, @NonNull DrawableTextView dtFansUp,
      @NonNull DrawableTextView dtFollowUp, @NonNull IDTextView idTextView,
      @NonNull ImageView ivArrowEnter, @NonNull RoundedImageView ivUserHead,
      @NonNull ImageView ivUserHeadWear, @NonNull SVGAImageView ivUserHeadWearSvg,
      @NonNull LinearLayout llLevelInfo, @NonNull SkinImageView rlMeUserInfo,
      @NonNull RelativeLayout rlUserEnter, @NonNull RelativeLayout rlUserInfo,
      @NonNull AppCompatTextView tvUserAttentionText, @NonNull AppCompatTextView tvUserAttentions,
      @NonNull AppCompatTextView tvUserFanText, @NonNull AppCompatTextView tvUserFans,
      @NonNull AppCompatTextView tvUserLike, @NonNull AppCompatTextView tvUserLikeText,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.copySelnerexNoImageView = copySelnerexNoImageView;
    this.dtFansUp = dtFansUp;
    this.dtFollowUp = dtFollowUp;
    this.idTextView = idTextView;
    this.ivArrowEnter = ivArrowEnter;
    this.ivUserHead = ivUserHead;
    this.ivUserHeadWear = ivUserHeadWear;
    this.ivUserHeadWearSvg = ivUserHeadWearSvg;
    this.llLevelInfo = llLevelInfo;
    this.rlMeUserInfo = rlMeUserInfo;
    this.rlUserEnter = rlUserEnter;
    this.rlUserInfo = rlUserInfo;
    this.tvUserAttentionText = tvUserAttentionText;
    this.tvUserAttentions = tvUserAttentions;
    this.tvUserFanText = tvUserFanText;
    this.tvUserFans = tvUserFans;
    this.tvUserLike = tvUserLike;
    this.tvUserLikeText = tvUserLikeText;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when every one of the nineteen ids resolves under rootView. Otherwise
   * it throws before any object is created, so a partially bound instance cannot exist.
   */
  @NonNull
  public static IncludedOversearsFragmentMeHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, and id keeps the value of the lookup that
    // failed. The reported id is therefore the first missing one in this sequence: if both
    // dt_fans_up and user_name_text_view are absent, the message names dt_fans_up.
    missingId: {
      id = R.id.copy_selnerex_no_image_view;
      // findChildViewById is generic, so the returned view is typed from this variable; a view of
      // another class under this id throws ClassCastException rather than returning null.
      AppCompatImageView copySelnerexNoImageView = ViewBindings.findChildViewById(rootView, id);
      if (copySelnerexNoImageView == null) {
        break missingId;
      }

      id = R.id.dt_fans_up;
      DrawableTextView dtFansUp = ViewBindings.findChildViewById(rootView, id);
      if (dtFansUp == null) {
        break missingId;
      }

      id = R.id.dt_follow_up;
      DrawableTextView dtFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (dtFollowUp == null) {
        break missingId;
      }

      id = R.id.id_text_view;
      IDTextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_enter;
      ImageView ivArrowEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnter == null) {
        break missingId;
      }

      // The avatar and its two wear views are resolved as three separate ids, so each must exist
      // even if one of them is hidden at run time.
      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_head_wear;
      ImageView ivUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadWear == null) {
        break missingId;
      }

      id = R.id.iv_user_head_wear_svg;
      SVGAImageView ivUserHeadWearSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadWearSvg == null) {
        break missingId;
      }

      id = R.id.ll_level_info;
      LinearLayout llLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLevelInfo == null) {
        break missingId;
      }

      // The declared type SkinImageView is what the lookup casts to, whatever the id name
      // suggests.
      id = R.id.rl_me_user_info;
      SkinImageView rlMeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMeUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_user_enter;
      RelativeLayout rlUserEnter = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEnter == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_attention_text;
      AppCompatTextView tvUserAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAttentionText == null) {
        break missingId;
      }

      id = R.id.tv_user_attentions;
      AppCompatTextView tvUserAttentions = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAttentions == null) {
        break missingId;
      }

      id = R.id.tv_user_fan_text;
      AppCompatTextView tvUserFanText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFanText == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      AppCompatTextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = R.id.tv_user_like;
      AppCompatTextView tvUserLike = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLike == null) {
        break missingId;
      }

      id = R.id.tv_user_like_text;
      AppCompatTextView tvUserLikeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLikeText == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The argument order must match the
      // constructor's parameter order, and the root must be a RelativeLayout or this cast throws.
      return new IncludedOversearsFragmentMeHeadBinding((RelativeLayout) rootView,
          copySelnerexNoImageView, dtFansUp, dtFollowUp, idTextView, ivArrowEnter, ivUserHead,
          ivUserHeadWear, ivUserHeadWearSvg, llLevelInfo, rlMeUserInfo, rlUserEnter, rlUserInfo,
          tvUserAttentionText, tvUserAttentions, tvUserFanText, tvUserFans, tvUserLike,
          tvUserLikeText, userNameTextView);
    }
    // Turns the numeric id left by the break into its package:type/name form so the error
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
