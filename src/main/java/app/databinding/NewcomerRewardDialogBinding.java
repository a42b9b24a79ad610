/*
 * View binding for the layout_newcomer_reward_in_dialog layout, holding eight required children
 * and the root in final fields. The one-argument inflate passes no parent, and the three-argument
 * inflate may attach to one. Both end in bind, which resolves the children in a fixed order and
 * throws at the first absent one. getRoot and rootLayout return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class NewcomerRewardDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newcomerBgImage;

  @NonNull
  public final AppCompatTextView newcomerBtn;

  @NonNull
  public final RecyclerView newcomerRecycler;

  @NonNull
  public final Group newcomerRewardGroup;

  @NonNull
  public final AppCompatImageView newcomerRewardTitleImage;

  @NonNull
  public final AppCompatTextView newcomerSuccessText;

  @NonNull
  public final SVGAImageView newcomerSvg;

  @NonNull
  public final AppCompatTextView newcomerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Reachable only through bind, after every lookup has returned a view.
   */
  private NewcomerRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newcomerBgImage, @NonNull AppCompatTextView newcomerBtn,
      @NonNull RecyclerView newcomerRecycler, @NonNull Group newcomerRewardGroup,
      @NonNull AppCompatImageView newcomerRewardTitleImage,
      @NonNull AppCompatTextView newcomerSuccessText, @NonNull SVGAImageView newcomerSvg,
      @NonNull AppCompatTextView newcomerText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.newcomerBgImage = newcomerBgImage;
    this.newcomerBtn = newcomerBtn;
    this.newcomerRecycler = newcomerRecycler;
    this.newcomerRewardGroup = newcomerRewardGroup;
    this.newcomerRewardTitleImage = newcomerRewardTitleImage;
    this.newcomerSuccessText = newcomerSuccessText;
    this.newcomerSvg = newcomerSvg;
    this.newcomerText = newcomerText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewcomerRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout parameters, so the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcomerRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first, so bind sees the same tree whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.layout_newcomer_reward_in_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewcomerRewardDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any failed lookup skips construction and reaches the throw, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.newcomer_bg_image;
      AppCompatImageView newcomerBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerBgImage == null) {
        break missingId;
      }

      id = R.id.newcomer_btn;
      AppCompatTextView newcomerBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerBtn == null) {
        break missingId;
      }

      id = R.id.newcomer_recycler;
      RecyclerView newcomerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerRecycler == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a View, so it is found by ID like the other children.
      id = R.id.newcomer_reward_group;
      Group newcomerRewardGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (newcomerRewardGroup == null) {
        break missingId;
      }

      id = R.id.newcomer_reward_title_image;
      AppCompatImageView newcomerRewardTitleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerRewardTitleImage == null) {
        break missingId;
      }

      id = R.id.newcomer_success_text;
      AppCompatTextView newcomerSuccessText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerSuccessText == null) {
        break missingId;
      }

      // Example: if the first six lookups succeed and this one returns null, id equals
      // R.id.newcomer_svg, and the message ends with id/newcomer_svg.
      id = R.id.newcomer_svg;
      SVGAImageView newcomerSvg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerSvg == null) {
        break missingId;
      }

      id = R.id.newcomer_text;
      AppCompatTextView newcomerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newcomerText == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only below the root. The root must
      // be a ConstraintLayout or this throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new NewcomerRewardDialogBinding((ConstraintLayout) rootView, newcomerBgImage,
          newcomerBtn, newcomerRecycler, newcomerRewardGroup, newcomerRewardTitleImage,
          newcomerSuccessText, newcomerSvg, newcomerText, rootLayout);
    }
    // Runs only after a break, so id never refers to a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
