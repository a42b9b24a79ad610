/*
 * Resolves a halo image, a help text and three ranking head views inside an already inflated
 * ConstraintLayout and keeps them as final fields. The static bind method looks up each child by
 * id in a fixed order and hands them to the private constructor. The first missing child ends the
 * lookup with an exception naming its id, so a caller gets every view or none.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import androidx.viewbinding.ViewBindings;

public final class ActiveRoomRankingBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView haloImageView;

  @NonNull
  public final AppCompatTextView helpTextView;

  @NonNull
  public final ActiveRoomRankingHeadView top1RankingHeadView;

  @NonNull
  public final ActiveRoomRankingHeadView top2RankingHeadView;

  @NonNull
  public final ActiveRoomRankingHeadView top3RankingHeadView;

  private ActiveRoomRankingBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView haloImageView, @NonNull AppCompatTextView helpTextView,
      @NonNull ActiveRoomRankingHeadView top1RankingHeadView,
      @NonNull ActiveRoomRankingHeadView top2RankingHeadView,
      @NonNull ActiveRoomRankingHeadView top3RankingHeadView) {
    this.rootView = rootView;
    this.haloImageView = haloImageView;
    this.helpTextView = helpTextView;
    this.top1RankingHeadView = top1RankingHeadView;
    this.top2RankingHeadView = top2RankingHeadView;
    this.top3RankingHeadView = top3RankingHeadView;
  }

  @NonNull
  public static ActiveRoomRankingBinding3 bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, which the error
    // path reports.
    int id;
    // Any failed lookup breaks out of this labeled block, while success returns from inside it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.halo_image_view;
      // findChildViewById searches the root's children, not the root itself; a view with this id
      // but another type fails the cast with ClassCastException.
      AppCompatImageView haloImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (haloImageView == null) {
        break missingId;
      }

      id = R.id.help_text_view;
      AppCompatTextView helpTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.top1_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top1RankingHeadView = (ActiveRoomRankingHeadView) ViewBindings.findChildViewById(rootView, id);
      if (top1RankingHeadView == null) {
        break missingId;
      }

      id = R.id.top2_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top2RankingHeadView = (ActiveRoomRankingHeadView) ViewBindings.findChildViewById(rootView, id);
      if (top2RankingHeadView == null) {
        break missingId;
      }

      id = R.id.top3_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top3RankingHeadView = (ActiveRoomRankingHeadView) ViewBindings.findChildViewById(rootView, id);
      if (top3RankingHeadView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have passed.
      return new ActiveRoomRankingBinding3((ConstraintLayout) rootView, haloImageView, helpTextView,
          top1RankingHeadView, top2RankingHeadView, top3RankingHeadView);
    }
    // Example: if only the top2 head view is absent, id still holds the top2 id, so the message
    // carries its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
