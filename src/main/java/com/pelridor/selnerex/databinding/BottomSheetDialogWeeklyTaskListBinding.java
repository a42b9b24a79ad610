/*
 * Wraps the weekly task list bottom sheet layout in an object that holds typed, final references
 * to its root ConstraintLayout and eighteen child views: text views, buttons, a FrameLayout
 * container and a ProgressBar. Callers either inflate the layout, which always finishes by calling
 * bind, or pass an already inflated root straight to bind. bind looks each child up by id in a
 * fixed order, stops at the first one it cannot find, and throws, so an instance exists only when
 * every view was found. Each instance belongs to the root it was built from, and instances share
 * no state.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for bottom_sheet_dialog_weekly_task_list.xml.
 */
public final class BottomSheetDialogWeeklyTaskListBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; it is private so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView cleanTheHouseOnceADayTitleTextView;

  @NonNull
  public final AppCompatTextView cleanTheHouseOnceADaySubtitleTextView;

  @NonNull
  public final AppCompatButton cleanTheHouseOnceADayButton;

  @NonNull
  public final AppCompatTextView bothCpsAreOnMicTitleTextView;

  /**
   * Typed as FrameLayout, so if the layout declared an unrelated class under this id, the
   * assignment in bind would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout cpMicWeeklyTasksContainer;

  /**
   * Declared as the framework ProgressBar, so any ProgressBar subclass in the layout also
   * satisfies the assignment in bind.
   */
  @NonNull
  public final ProgressBar weeklyTasksProgressBar;

  @NonNull
  public final AppCompatTextView progressTipsTextView;

  @NonNull
  public final AppCompatButton bothCpsAreOnMicGoButton;

  @NonNull
  public final AppCompatTextView sendRegularGiftsToEachOtherTitleTextView;

  @NonNull
  public final AppCompatTextView sendRegularGiftsToEachOtherSubtitleTextView;

  @NonNull
  public final AppCompatButton sendRegularGiftsToEachOtherButton;

  @NonNull
  public final AppCompatTextView sendCpGiftsToEachOtherTitleTextView;

  @NonNull
  public final AppCompatTextView sendCpGiftsToEachOtherSubtitleTextView;

  @NonNull
  public final AppCompatButton sendCpGiftsToEachOtherGoButton;

  @NonNull
  public final AppCompatTextView inviteFriendsToLikeCpSpaceTitleTextView;

  @NonNull
  public final AppCompatTextView inviteFriendsToLikeCpSpaceSubtitleTextView;

  @NonNull
  public final AppCompatButton shareButton;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null; the constructor itself checks nothing.
   */
  private BottomSheetDialogWeeklyTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView cleanTheHouseOnceADayTitleTextView, @NonNull AppCompatTextView cleanTheHouseOnceADaySubtitleTextView, @NonNull AppCompatButton cleanTheHouseOnceADayButton, @NonNull AppCompatTextView bothCpsAreOnMicTitleTextView, @NonNull FrameLayout cpMicWeeklyTasksContainer, @NonNull ProgressBar weeklyTasksProgressBar, @NonNull AppCompatTextView progressTipsTextView, @NonNull AppCompatButton bothCpsAreOnMicGoButton, @NonNull AppCompatTextView sendRegularGiftsToEachOtherTitleTextView, @NonNull AppCompatTextView sendRegularGiftsToEachOtherSubtitleTextView, @NonNull AppCompatButton sendRegularGiftsToEachOtherButton, @NonNull AppCompatTextView sendCpGiftsToEachOtherTitleTextView, @NonNull AppCompatTextView sendCpGiftsToEachOtherSubtitleTextView, @NonNull AppCompatButton sendCpGiftsToEachOtherGoButton, @NonNull AppCompatTextView inviteFriendsToLikeCpSpaceTitleTextView, @NonNull AppCompatTextView inviteFriendsToLikeCpSpaceSubtitleTextView, @NonNull AppCompatButton shareButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.cleanTheHouseOnceADayTitleTextView = cleanTheHouseOnceADayTitleTextView;
    this.cleanTheHouseOnceADaySubtitleTextView = cleanTheHouseOnceADaySubtitleTextView;
    this.cleanTheHouseOnceADayButton = cleanTheHouseOnceADayButton;
    this.bothCpsAreOnMicTitleTextView = bothCpsAreOnMicTitleTextView;
    this.cpMicWeeklyTasksContainer = cpMicWeeklyTasksContainer;
    this.weeklyTasksProgressBar = weeklyTasksProgressBar;
    this.progressTipsTextView = progressTipsTextView;
    this.bothCpsAreOnMicGoButton = bothCpsAreOnMicGoButton;
    this.sendRegularGiftsToEachOtherTitleTextView = sendRegularGiftsToEachOtherTitleTextView;
    this.sendRegularGiftsToEachOtherSubtitleTextView = sendRegularGiftsToEachOtherSubtitleTextView;
    this.sendRegularGiftsToEachOtherButton = sendRegularGiftsToEachOtherButton;
    this.sendCpGiftsToEachOtherTitleTextView = sendCpGiftsToEachOtherTitleTextView;
    this.sendCpGiftsToEachOtherSubtitleTextView = sendCpGiftsToEachOtherSubtitleTextView;
    this.sendCpGiftsToEachOtherGoButton = sendCpGiftsToEachOtherGoButton;
    this.inviteFriendsToLikeCpSpaceTitleTextView = inviteFriendsToLikeCpSpaceTitleTextView;
    this.inviteFriendsToLikeCpSpaceSubtitleTextView = inviteFriendsToLikeCpSpaceSubtitleTextView;
    this.shareButton = shareButton;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetDialogWeeklyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomSheetDialogWeeklyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so parent only supplies LayoutParams for the root.
    // Attaching is done by hand below so that this call returns the layout's own root and not the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_weekly_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root may already have been added to parent, so a missing child
    // throws with the view still attached.
    return bind(root);
  }

  /**
   * Builds the binding from an existing root; rootView must be the layout's root ConstraintLayout,
   * or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static BottomSheetDialogWeeklyTaskListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // leaving id set to the view that was missing.
    missingId: {
      id = R.id.title_text_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id. title_text_view is also used by other bindings here, but the
      // search covers only this root, so the ids do not clash.
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Lookups run in the order written here, so when several views are missing only the first is
      // reported. For example, if clean_the_house_once_a_day_subtitle_text_view and share_button
      // were both absent, only the former would be named.
      id = R.id.clean_the_house_once_a_day_title_text_view;
      AppCompatTextView cleanTheHouseOnceADayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleanTheHouseOnceADayTitleTextView == null) {
        break missingId;
      }

      id = R.id.clean_the_house_once_a_day_subtitle_text_view;
      AppCompatTextView cleanTheHouseOnceADaySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cleanTheHouseOnceADaySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.clean_the_house_once_a_day_button;
      // The generic result is assigned to AppCompatButton, so a view of another class under this
      // id raises ClassCastException here instead of the missing-view error.
      AppCompatButton cleanTheHouseOnceADayButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanTheHouseOnceADayButton == null) {
        break missingId;
      }

      id = R.id.both_cps_are_on_mic_title_text_view;
      AppCompatTextView bothCpsAreOnMicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bothCpsAreOnMicTitleTextView == null) {
        break missingId;
      }

      id = R.id.cp_mic_weekly_tasks_container;
      FrameLayout cpMicWeeklyTasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpMicWeeklyTasksContainer == null) {
        break missingId;
      }

      id = R.id.weekly_tasks_progress_bar;
      ProgressBar weeklyTasksProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTasksProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_tips_text_view;
      AppCompatTextView progressTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTipsTextView == null) {
        break missingId;
      }

      id = R.id.both_cps_are_on_mic_go_button;
      AppCompatButton bothCpsAreOnMicGoButton = ViewBindings.findChildViewById(rootView, id);
      if (bothCpsAreOnMicGoButton == null) {
        break missingId;
      }

      id = R.id.send_regular_gifts_to_each_other_title_text_view;
      AppCompatTextView sendRegularGiftsToEachOtherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendRegularGiftsToEachOtherTitleTextView == null) {
        break missingId;
      }

      id = R.id.send_regular_gifts_to_each_other_subtitle_text_view;
      AppCompatTextView sendRegularGiftsToEachOtherSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendRegularGiftsToEachOtherSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.send_regular_gifts_to_each_other_button;
      AppCompatButton sendRegularGiftsToEachOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRegularGiftsToEachOtherButton == null) {
        break missingId;
      }

      id = R.id.send_cp_gifts_to_each_other_title_text_view;
      AppCompatTextView sendCpGiftsToEachOtherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendCpGiftsToEachOtherTitleTextView == null) {
        break missingId;
      }

      id = R.id.send_cp_gifts_to_each_other_subtitle_text_view;
      AppCompatTextView sendCpGiftsToEachOtherSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendCpGiftsToEachOtherSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.send_cp_gifts_to_each_other_go_button;
      AppCompatButton sendCpGiftsToEachOtherGoButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCpGiftsToEachOtherGoButton == null) {
        break missingId;
      }

      id = R.id.invite_friends_to_like_cp_space_title_text_view;
      AppCompatTextView inviteFriendsToLikeCpSpaceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsToLikeCpSpaceTitleTextView == null) {
        break missingId;
      }

      id = R.id.invite_friends_to_like_cp_space_subtitle_text_view;
      AppCompatTextView inviteFriendsToLikeCpSpaceSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsToLikeCpSpaceSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new BottomSheetDialogWeeklyTaskListBinding((ConstraintLayout) rootView, titleTextView, cleanTheHouseOnceADayTitleTextView, cleanTheHouseOnceADaySubtitleTextView, cleanTheHouseOnceADayButton, bothCpsAreOnMicTitleTextView, cpMicWeeklyTasksContainer, weeklyTasksProgressBar, progressTipsTextView, bothCpsAreOnMicGoButton, sendRegularGiftsToEachOtherTitleTextView, sendRegularGiftsToEachOtherSubtitleTextView, sendRegularGiftsToEachOtherButton, sendCpGiftsToEachOtherTitleTextView, sendCpGiftsToEachOtherSubtitleTextView, sendCpGiftsToEachOtherGoButton, inviteFriendsToLikeCpSpaceTitleTextView, inviteFriendsToLikeCpSpaceSubtitleTextView, shareButton);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as
    // <package>:id/share_button, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name; a ClassCastException
    // from a cast above is the only other way bind can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
