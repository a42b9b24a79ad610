/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a halo image, a help text and
 * three ranking head views, so callers use final fields instead of repeated id lookups. The static
 * bind method resolves each child by id in a fixed order and builds the object only after all five
 * are found. The private constructor just stores the references. If any lookup fails, bind throws
 * an exception naming that view's resource id.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;

public final class IncludedActiveRoomRankingTop3LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView haloImageView;

  @NonNull
  public final AppCompatTextView helpTextView;

  @NonNull
  public final ActiveRoomRankingHeadView top1ActiveRoomRankingHeadView;

  @NonNull
  public final ActiveRoomRankingHeadView top2ActiveRoomRankingHeadView;

  @NonNull
  public final ActiveRoomRankingHeadView top3ActiveRoomRankingHeadView;

  /**
   * Private, so bind is the only way in; it performs no checks itself and relies on bind having
   * found every view.
   */
  private IncludedActiveRoomRankingTop3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView haloImageView, @NonNull AppCompatTextView helpTextView,
      @NonNull ActiveRoomRankingHeadView top1ActiveRoomRankingHeadView,
      @NonNull ActiveRoomRankingHeadView top2ActiveRoomRankingHeadView,
      @NonNull ActiveRoomRankingHeadView top3ActiveRoomRankingHeadView) {
    this.rootView = rootView;
    this.haloImageView = haloImageView;
    this.helpTextView = helpTextView;
    this.top1ActiveRoomRankingHeadView = top1ActiveRoomRankingHeadView;
    this.top2ActiveRoomRankingHeadView = top2ActiveRoomRankingHeadView;
    this.top3ActiveRoomRankingHeadView = top3ActiveRoomRankingHeadView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedActiveRoomRankingTop3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block reports the first missing view. For example, if the halo image
    // is found but the help text is not, id equals R.id.help_text_view at the break.
    missingId: {
      id = R.id.halo_image_view;
      AppCompatImageView haloImageView = ViewBindings.findChildViewById(rootView, id);
      if (haloImageView == null) {
        break missingId;
      }

      id = R.id.help_text_view;
      AppCompatTextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.top1_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top1ActiveRoomRankingHeadView = ViewBindings.findChildViewById(rootView, id);
      if (top1ActiveRoomRankingHeadView == null) {
        break missingId;
      }

      id = R.id.top2_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top2ActiveRoomRankingHeadView = ViewBindings.findChildViewById(rootView, id);
      if (top2ActiveRoomRankingHeadView == null) {
        break missingId;
      }

      id = R.id.top3_active_room_ranking_head_view;
      ActiveRoomRankingHeadView top3ActiveRoomRankingHeadView = ViewBindings.findChildViewById(rootView, id);
      if (top3ActiveRoomRankingHeadView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the view passed to bind to
      // be a ConstraintLayout, and any other type throws ClassCastException.
      return new IncludedActiveRoomRankingTop3LayoutBinding((ConstraintLayout) rootView,
          haloImageView, helpTextView, top1ActiveRoomRankingHeadView,
          top2ActiveRoomRankingHeadView, top3ActiveRoomRankingHeadView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
