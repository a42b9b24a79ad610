/*
 * Inflates wrapper_view_profile and exposes 27 of its views as final fields. They are six
 * LinearLayoutCompat sections, nine text views, four RecyclerViews plus a horizontal one, a
 * NestedScrollView, a progress bar, an AppCompatImageView, a RecycleImageView and three custom
 * profile views. inflate and inflateWithComponent both end in ViewDataBinding.inflateInternal,
 * which builds the concrete binding for the layout; that binding finds the views and hands them to
 * the protected constructor, which stores each once. Callers read the fields directly, and nothing
 * here sets content on any view.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.widget.HorizontalRecyclerViewAtViewPager2;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;
import com.pelridor.selnerex.ui.widget.SpecialFriendsView;
import com.pelridor.xchat_framework.http_image.image.RecycleImageView;

public abstract class WrapperViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final AppCompatTextView secondLabelText;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final PrimaryColorContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView thirdLabelText;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final LinearLayoutCompat thirdLayout;

  @NonNull
  public final LinearLayoutCompat fourthLayout;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final AppCompatTextView fourthLabelText;

  @NonNull
  public final LinearLayoutCompat fifthLayout;

  /**
   * A RecycleImageView from the xchat_framework image package, unlike iconImage, which is an
   * AppCompatImageView.
   */
  @NonNull
  public final RecycleImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat sixthLayout;

  @NonNull
  public final AppCompatTextView sixthLabelText;

  @NonNull
  public final HorizontalRecyclerViewAtViewPager2 horizontalRecyclerView;

  @NonNull
  public final AppCompatTextView seventhLabelText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SpecialFriendsView specialFriendsView;

  @NonNull
  public final AppCompatTextView eighthLabelText;

  @NonNull
  public final AppCompatTextView ninthLabelText;

  @NonNull
  public final UserCoupleLayout coupleLayout;

  @NonNull
  public final DrawableSizeMutableTextView drawableSizeText;

  /**
   * Twenty-seven views are assigned by position. Nine parameters are AppCompatTextView and four
   * are RecyclerView, so two swapped arguments of the same type compile silently and point each
   * field at the other view; for example, titleText would end up holding the view meant for
   * firstLabelText. Keep the parameter order in step with any subclass call.
   */
  protected WrapperViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat headerLayout, AppCompatTextView titleText,
      RecyclerView firstRecyclerView, AppCompatTextView firstLabelText,
      RecyclerView secondRecyclerView, AppCompatTextView secondLabelText,
      LinearLayoutCompat secondLayout, PrimaryColorContentLoadingProgressBar loadingProgressBar,
      AppCompatImageView iconImage, AppCompatTextView thirdLabelText,
      RecyclerView thirdRecyclerView, LinearLayoutCompat thirdLayout,
      LinearLayoutCompat fourthLayout, RecyclerView fourthRecyclerView,
      AppCompatTextView fourthLabelText, LinearLayoutCompat fifthLayout,
      RecycleImageView avatarImage, LinearLayoutCompat sixthLayout,
      AppCompatTextView sixthLabelText,
      HorizontalRecyclerViewAtViewPager2 horizontalRecyclerView,
      AppCompatTextView seventhLabelText, NestedScrollView scrollView,
      SpecialFriendsView specialFriendsView, AppCompatTextView eighthLabelText,
      AppCompatTextView ninthLabelText, UserCoupleLayout coupleLayout,
      DrawableSizeMutableTextView drawableSizeText) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so these assignments are the only place a view reference is set; a
    // binding never points at a different view later.
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.firstRecyclerView = firstRecyclerView;
    this.firstLabelText = firstLabelText;
    this.secondRecyclerView = secondRecyclerView;
    this.secondLabelText = secondLabelText;
    this.secondLayout = secondLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.iconImage = iconImage;
    this.thirdLabelText = thirdLabelText;
    this.thirdRecyclerView = thirdRecyclerView;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fourthRecyclerView = fourthRecyclerView;
    this.fourthLabelText = fourthLabelText;
    this.fifthLayout = fifthLayout;
    this.avatarImage = avatarImage;
    this.sixthLayout = sixthLayout;
    this.sixthLabelText = sixthLabelText;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.seventhLabelText = seventhLabelText;
    this.scrollView = scrollView;
    this.specialFriendsView = specialFriendsView;
    this.eighthLabelText = eighthLabelText;
    this.ninthLabelText = ninthLabelText;
    this.coupleLayout = coupleLayout;
    this.drawableSizeText = drawableSizeText;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the view is added to root;
   * otherwise a non-null root only provides layout parameters.
   */
  @NonNull
  public static WrapperViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component, which inflateInternal passes on to the binding it
   * creates; the annotation marks this entry point deprecated for callers.
   */
  @Deprecated
  @NonNull
  public static WrapperViewProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrapperViewProfileBinding>inflateInternal(inflater, R.layout.wrapper_view_profile, root, attachToRoot, component);
  }
}
