/*
 * Declares the data-binding class for the user-info style layout, with public final fields for its
 * scroll view and its medal, headwear and car sections. A concrete subclass fills the fields
 * through the protected constructor. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which inflates the layout resource and returns the binding the
 * data-binding runtime builds for it, so callers get the views without looking them up.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class FragmentUserInfoStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carRecyclerView;

  @NonNull
  public final AppCompatTextView headWearTitle;

  @NonNull
  public final RecyclerView headWearRecyclerView;

  @NonNull
  public final LinearLayoutCompat carLayout;

  @NonNull
  public final LinearLayoutCompat headWearLayout;

  @NonNull
  public final AppCompatTextView loadMoreCar;

  @NonNull
  public final AppCompatTextView loadMoreHeaderwear;

  @NonNull
  public final AppCompatTextView loadMoreMedal;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final View medalTipsBackground;

  @NonNull
  public final View medalTipsIcon;

  @NonNull
  public final AppCompatTextView medalTipsText;

  @NonNull
  public final AppCompatTextView medalTitle;

  @NonNull
  public final ConstraintLayout medalsContainer;

  @NonNull
  public final AppCompatTextView rideTitle;

  /**
   * The root of the layout. The implementing subclass fills it from slot 0 of its bindings array,
   * the slot kept for the root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Protected so only subclasses build instances. The first three arguments go to ViewDataBinding
   * unchanged, and the rest are stored in the matching fields, which the subclass casts from its
   * looked-up views.
   */
  protected FragmentUserInfoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carRecyclerView, AppCompatTextView headWearTitle,
      RecyclerView headWearRecyclerView, LinearLayoutCompat carLayout,
      LinearLayoutCompat headWearLayout, AppCompatTextView loadMoreCar,
      AppCompatTextView loadMoreHeaderwear, AppCompatTextView loadMoreMedal,
      RecyclerView medalRecyclerView, View medalTipsBackground, View medalTipsIcon,
      AppCompatTextView medalTipsText, AppCompatTextView medalTitle,
      ConstraintLayout medalsContainer, AppCompatTextView rideTitle, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carRecyclerView = carRecyclerView;
    this.headWearTitle = headWearTitle;
    this.headWearRecyclerView = headWearRecyclerView;
    this.carLayout = carLayout;
    this.headWearLayout = headWearLayout;
    this.loadMoreCar = loadMoreCar;
    this.loadMoreHeaderwear = loadMoreHeaderwear;
    this.loadMoreMedal = loadMoreMedal;
    this.medalRecyclerView = medalRecyclerView;
    this.medalTipsBackground = medalTipsBackground;
    this.medalTipsIcon = medalTipsIcon;
    this.medalTipsText = medalTipsText;
    this.medalTitle = medalTitle;
    this.medalsContainer = medalsContainer;
    this.rideTitle = rideTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentUserInfoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach give a detached tree, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<FragmentUserInfoStyleBinding>inflateInternal(inflater, R.layout.fragment_user_info_style, null, false, component);
  }


}
