/*
 * Gives typed access to the nineteen views of a user info item whose root is a RelativeLayout.
 * bind is the class's only factory, so callers inflate the layout themselves and pass its root.
 * bind resolves every ID against that root and hands the results to the private constructor, and
 * the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView;

public final class UserInfoItemBinding {
  /**
   * The view that bind received, cast to RelativeLayout; none of the public fields refers to it.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView copyNoImageView;

  public final DrawableTextView fansUpText;

  public final DrawableTextView followUpText;

  public final IDTextView idTextView;

  public final ImageView ivArrowEnter;

  public final RoundedImageView ivUserHead;

  public final ImageView ivUserHeadWear;

  /**
   * ivUserHeadWear and ivUserHeadWearSvg are separate required views, an ImageView and an
   * SVGAImageView, and both IDs must exist in the layout.
   */
  public final SVGAImageView ivUserHeadWearSvg;

  public final LinearLayout llLevelInfo;

  public final SkinImageView rlMeUserInfo;

  public final RelativeLayout rlUserEnter;

  public final RelativeLayout rlUserInfo;

  public final AppCompatTextView tvUserAttentionText;

  public final AppCompatTextView tvUserAttentions;

  public final AppCompatTextView tvUserFanText;

  public final AppCompatTextView tvUserFans;

  public final AppCompatTextView tvUserLike;

  public final AppCompatTextView tvUserLikeText;

  public final AppCompatTextView userNameTextView;

  /**
   * Only bind calls this, so every argument has already been found and is non-null.
   */
  private UserInfoItemBinding(RelativeLayout rootView,
      AppCompatImageView copyNoImageView, DrawableTextView fansUpText,
      DrawableTextView followUpText, IDTextView idTextView,
      ImageView ivArrowEnter, RoundedImageView ivUserHead,
      ImageView ivUserHeadWear, SVGAImageView ivUserHeadWearSvg,
      LinearLayout llLevelInfo, SkinImageView rlMeUserInfo,
      RelativeLayout rlUserEnter, RelativeLayout rlUserInfo,
      AppCompatTextView tvUserAttentionText, AppCompatTextView tvUserAttentions,
      AppCompatTextView tvUserFanText, AppCompatTextView tvUserFans,
      AppCompatTextView tvUserLike, AppCompatTextView tvUserLikeText,
      AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.copyNoImageView = copyNoImageView;
    this.fansUpText = fansUpText;
    this.followUpText = followUpText;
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

  /**
   * Every listed ID is required. The first one not found ends the block, and the exception names
   * it through id. Field names do not always follow the ID: copy_selnerex_no_image_view becomes
   * copyNoImageView and dt_fans_up becomes fansUpText. Search by ID, not field name, when editing
   * the layout. A root other than RelativeLayout throws ClassCastException at the constructor
   * call.
   */
  public static UserInfoItemBinding bind(View rootView) {
    // Keeps the ID of the current lookup, so the exception after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = com.pelridor.selnerex.R.id.copy_selnerex_no_image_view;
      // findChildViewById searches below the children of rootView and never matches rootView
      // itself. A found view of another class throws ClassCastException at this assignment.
      AppCompatImageView copyNoImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyNoImageView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.dt_fans_up;
      DrawableTextView fansUpText = ViewBindings.findChildViewById(rootView, id);
      if (fansUpText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.dt_follow_up;
      DrawableTextView followUpText = ViewBindings.findChildViewById(rootView, id);
      if (followUpText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.id_text_view;
      IDTextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iv_arrow_enter;
      ImageView ivArrowEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnter == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iv_user_head_wear;
      ImageView ivUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadWear == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iv_user_head_wear_svg;
      SVGAImageView ivUserHeadWearSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadWearSvg == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.ll_level_info;
      LinearLayout llLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLevelInfo == null) {
        break missingId;
      }

      // The ID rl_me_user_info resolves to a SkinImageView, not a RelativeLayout like
      // rl_user_enter and rl_user_info. Code that treats it as a layout will not compile.
      id = com.pelridor.selnerex.R.id.rl_me_user_info;
      SkinImageView rlMeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMeUserInfo == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.rl_user_enter;
      RelativeLayout rlUserEnter = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEnter == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_attention_text;
      AppCompatTextView tvUserAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAttentionText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_attentions;
      AppCompatTextView tvUserAttentions = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAttentions == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_fan_text;
      AppCompatTextView tvUserFanText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFanText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_fans;
      AppCompatTextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_like;
      AppCompatTextView tvUserLike = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLike == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tv_user_like_text;
      AppCompatTextView tvUserLikeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLikeText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The arguments follow the same order as the
      // lookups and the constructor parameters, so a new view must be added at matching positions
      // in all three.
      return new UserInfoItemBinding((RelativeLayout) rootView, copyNoImageView, fansUpText,
          followUpText, idTextView, ivArrowEnter, ivUserHead, ivUserHeadWear, ivUserHeadWearSvg,
          llLevelInfo, rlMeUserInfo, rlUserEnter, rlUserInfo, tvUserAttentionText, tvUserAttentions,
          tvUserFanText, tvUserFans, tvUserLike, tvUserLikeText, userNameTextView);
    }
    // Example: a layout without tv_user_fans passes fifteen lookups and breaks with id set to that
    // ID. The message then ends with its full resource name, such as ...:id/tv_user_fans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
