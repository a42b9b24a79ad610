/*
 * Holds typed references to the title, refresh layout, content container, recycler view and empty
 * tip of one inflated bottom-sheet layout. inflate creates the views and hands the root to bind,
 * which looks up each view by id in a fixed order and builds the object only when all five are
 * found; otherwise it throws naming the first missing id. The fields are final, so a binding keeps
 * referring to the views present when bind ran.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for bottom_sheet_dialog_couple_list.xml.
 */
public final class BottomSheetDialogCoupleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final SmartRefreshLayout commonIdSwipeRefreshLayout;

  @NonNull
  public final FrameLayout commonIdContentContainer;

  @NonNull
  public final RecyclerView commonIdRecyclerView;

  @NonNull
  public final AppCompatTextView emptyTipTextView;

  private BottomSheetDialogCoupleListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleTextView, @NonNull SmartRefreshLayout commonIdSwipeRefreshLayout, @NonNull FrameLayout commonIdContentContainer, @NonNull RecyclerView commonIdRecyclerView, @NonNull AppCompatTextView emptyTipTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.commonIdSwipeRefreshLayout = commonIdSwipeRefreshLayout;
    this.commonIdContentContainer = commonIdContentContainer;
    this.commonIdRecyclerView = commonIdRecyclerView;
    this.emptyTipTextView = emptyTipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCoupleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCoupleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_couple_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCoupleListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // code after it knows which view was missing.
    missingId: {
      id = R.id.title_text_view;
      // A view found under this id but of another type fails at this assignment with a
      // ClassCastException.
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.common_id_swipe_refresh_layout;
      SmartRefreshLayout commonIdSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonIdSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.common_id_content_container;
      FrameLayout commonIdContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonIdContentContainer == null) {
        break missingId;
      }

      id = R.id.common_id_recycler_view;
      RecyclerView commonIdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonIdRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_tip_text_view;
      AppCompatTextView emptyTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; bind on any other view type
      // throws ClassCastException.
      return new BottomSheetDialogCoupleListBinding((ConstraintLayout) rootView, titleTextView, commonIdSwipeRefreshLayout, commonIdContentContainer, commonIdRecyclerView, emptyTipTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
