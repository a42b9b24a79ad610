/*
 * Wraps item_explore_recommend_room, a ConstraintLayout with an avatar, a head-wear image and
 * SVGAImageView pair, a second SVGAImageView, nick and tips text views, and a UserGenderView.
 * inflate creates the tree and delegates to bind, which looks up all seven children in a fixed
 * order. The private constructor runs only when every lookup returns a view; otherwise a
 * NullPointerException names the missing id. Several resource ids are snake_case while their
 * fields are camelCase, so layout and field names do not always match.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.UserGenderView;

public final class ItemExploreRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView headWear;

  @NonNull
  public final SVGAImageView headWearSvga;

  @NonNull
  public final SVGAImageView hiSvgaImageView;

  @NonNull
  public final AppCompatTextView nickTextView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  /**
   * Bound from R.id.tv_age_bg; the field name follows that id, while the view's class is
   * UserGenderView.
   */
  @NonNull
  public final UserGenderView tvAgeBg;

  private ItemExploreRecommendRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView headWear,
      @NonNull SVGAImageView headWearSvga, @NonNull SVGAImageView hiSvgaImageView,
      @NonNull AppCompatTextView nickTextView, @NonNull AppCompatTextView tipsTextView,
      @NonNull UserGenderView tvAgeBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headWear = headWear;
    this.headWearSvga = headWearSvga;
    this.hiSvgaImageView = hiSvgaImageView;
    this.nickTextView = nickTextView;
    this.tipsTextView = tipsTextView;
    this.tvAgeBg = tvAgeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_explore_recommend_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreRecommendRoomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.headWear;
      AppCompatImageView headWear = ViewBindings.findChildViewById(rootView, id);
      if (headWear == null) {
        break missingId;
      }

      // headWear and headWearSvga are distinct ids and both must exist, one as an
      // AppCompatImageView and one as an SVGAImageView.
      id = R.id.headWearSvga;
      SVGAImageView headWearSvga = ViewBindings.findChildViewById(rootView, id);
      if (headWearSvga == null) {
        break missingId;
      }

      // From here the ids are snake_case. Searching the layout for hiSvgaImageView will not find
      // it, because the entry is hi_svga_image_view, and the same holds for the next three
      // lookups.
      id = R.id.hi_svga_image_view;
      SVGAImageView hiSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (hiSvgaImageView == null) {
        break missingId;
      }

      id = R.id.nick_text_view;
      AppCompatTextView nickTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickTextView == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.tv_age_bg;
      // A view of another class under tv_age_bg fails this assignment with a ClassCastException.
      UserGenderView tvAgeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeBg == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a ConstraintLayout for this
      // cast.
      return new ItemExploreRecommendRoomBinding((ConstraintLayout) rootView, avatar, headWear,
          headWearSvga, hiSvgaImageView, nickTextView, tipsTextView, tvAgeBg);
    }
    // For example, if only tv_age_bg is absent, the message ends with id/tv_age_bg, the snake_case
    // entry rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
