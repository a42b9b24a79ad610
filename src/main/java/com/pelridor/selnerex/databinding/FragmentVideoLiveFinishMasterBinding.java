/*
 * Holds typed references to the views of the fragment_video_live_finish_master layout, so callers
 * reach them without repeated id lookups. The static inflate method builds the layout and passes
 * its root to bind. bind looks up each of the thirteen child views by id and hands them, with the
 * root, to the private constructor. bind either returns a fully populated binding or throws, so
 * every public field is non-null once an instance exists.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class FragmentVideoLiveFinishMasterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView back;

  /**
   * Guidelines only anchor constraints and draw nothing, yet bind still requires them like the
   * visible text views.
   */
  @NonNull
  public final Guideline backButtonGuideline;

  @NonNull
  public final AppCompatTextView liveAudience;

  @NonNull
  public final AppCompatTextView liveAudienceText;

  @NonNull
  public final AppCompatTextView liveDuration;

  @NonNull
  public final AppCompatTextView liveDurationText;

  @NonNull
  public final AppCompatTextView liveIncome;

  @NonNull
  public final AppCompatTextView liveIncomeText;

  @NonNull
  public final AppCompatTextView newFans;

  @NonNull
  public final AppCompatTextView newFansText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final AppCompatTextView titleStatistics;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   */
  private FragmentVideoLiveFinishMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView back, @NonNull Guideline backButtonGuideline,
      @NonNull AppCompatTextView liveAudience, @NonNull AppCompatTextView liveAudienceText,
      @NonNull AppCompatTextView liveDuration, @NonNull AppCompatTextView liveDurationText,
      @NonNull AppCompatTextView liveIncome, @NonNull AppCompatTextView liveIncomeText,
      @NonNull AppCompatTextView newFans, @NonNull AppCompatTextView newFansText,
      @NonNull AppCompatTextView title, @NonNull Guideline titleGuideline,
      @NonNull AppCompatTextView titleStatistics) {
    this.rootView = rootView;
    this.back = back;
    this.backButtonGuideline = backButtonGuideline;
    this.liveAudience = liveAudience;
    this.liveAudienceText = liveAudienceText;
    this.liveDuration = liveDuration;
    this.liveDurationText = liveDurationText;
    this.liveIncome = liveIncome;
    this.liveIncomeText = liveIncomeText;
    this.newFans = newFans;
    this.newFansText = newFansText;
    this.title = title;
    this.titleGuideline = titleGuideline;
    this.titleStatistics = titleStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLiveFinishMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type
    // without attaching the view. The attach is done separately below, and only when asked. With
    // attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_video_live_finish_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout lacking any required id fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLiveFinishMasterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // returned null, which the message below reports.
    int id;
    // The first null lookup breaks out of this block; reaching the return inside it means all
    // thirteen views were found.
    missingId: {
      id = R.id.back;
      AppCompatTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backButtonGuideline;
      Guideline backButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backButtonGuideline == null) {
        break missingId;
      }

      id = R.id.liveAudience;
      AppCompatTextView liveAudience = ViewBindings.findChildViewById(rootView, id);
      if (liveAudience == null) {
        break missingId;
      }

      id = R.id.liveAudienceText;
      AppCompatTextView liveAudienceText = ViewBindings.findChildViewById(rootView, id);
      if (liveAudienceText == null) {
        break missingId;
      }

      id = R.id.liveDuration;
      AppCompatTextView liveDuration = ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.liveDurationText;
      AppCompatTextView liveDurationText = ViewBindings.findChildViewById(rootView, id);
      if (liveDurationText == null) {
        break missingId;
      }

      id = R.id.liveIncome;
      AppCompatTextView liveIncome = ViewBindings.findChildViewById(rootView, id);
      if (liveIncome == null) {
        break missingId;
      }

      id = R.id.liveIncomeText;
      AppCompatTextView liveIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (liveIncomeText == null) {
        break missingId;
      }

      id = R.id.newFans;
      AppCompatTextView newFans = ViewBindings.findChildViewById(rootView, id);
      if (newFans == null) {
        break missingId;
      }

      id = R.id.newFansText;
      AppCompatTextView newFansText = ViewBindings.findChildViewById(rootView, id);
      if (newFansText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleGuideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.titleStatistics;
      AppCompatTextView titleStatistics = ViewBindings.findChildViewById(rootView, id);
      if (titleStatistics == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentVideoLiveFinishMasterBinding((ConstraintLayout) rootView, back,
          backButtonGuideline, liveAudience, liveAudienceText, liveDuration, liveDurationText,
          liveIncome, liveIncomeText, newFans, newFansText, title, titleGuideline,
          titleStatistics);
    }
    // Converts the failing integer id into its package:type/entry resource name, so a missing back
    // view is reported by a name ending in ":id/back" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
