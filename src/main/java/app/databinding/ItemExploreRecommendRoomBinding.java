/*
 * Binds one explore recommendation row by direct view lookup. inflate loads
 * item_explore_recommend_room, adds it to the parent only when asked, and passes it to bind. bind
 * looks up seven required children in a fixed order, keeping the current id in a local so the
 * first missing one can be reported. It builds the binding only when all seven are present and the
 * root is a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.UserGenderView;

public final class ItemExploreRecommendRoomBinding {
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

  @NonNull
  public final UserGenderView genderView;

  private ItemExploreRecommendRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView headWear,
      @NonNull SVGAImageView headWearSvga, @NonNull SVGAImageView hiSvgaImageView,
      @NonNull AppCompatTextView nickTextView, @NonNull AppCompatTextView tipsTextView,
      @NonNull UserGenderView genderView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headWear = headWear;
    this.headWearSvga = headWearSvga;
    this.hiSvgaImageView = hiSvgaImageView;
    this.nickTextView = nickTextView;
    this.tipsTextView = tipsTextView;
    this.genderView = genderView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received, already cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemExploreRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while attach stays false. With a
    // RecyclerView parent, attachToParent must also be false, because the list adds item views
    // itself.
    View root = inflater.inflate(R.layout.item_explore_recommend_room, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreRecommendRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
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

      id = R.id.headWearSvga;
      SVGAImageView headWearSvga = ViewBindings.findChildViewById(rootView, id);
      if (headWearSvga == null) {
        break missingId;
      }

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

      // genderView is looked up under the id tv_age_bg, so the field name and the id must be
      // changed together if the layout changes.
      id = R.id.tv_age_bg;
      UserGenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported. If both avatar and tipsTextView are
      // missing, only avatar is named, because its check comes first.
      return new ItemExploreRecommendRoomBinding((ConstraintLayout) rootView, avatar, headWear,
          headWearSvga, hiSvgaImageView, nickTextView, tipsTextView, genderView);
    }
    // getResourceName turns the int id into a readable name, such as one ending in
    // id/nick_text_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
