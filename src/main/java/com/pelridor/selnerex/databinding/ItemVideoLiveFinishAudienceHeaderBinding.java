/*
 * Binds the ten child views of a header layout to public fields. inflate builds the layout and
 * passes its root to bind. bind looks children up by id in a fixed order and, only when all ten
 * are found, builds the binding around the root cast to ConstraintLayout. A missing child aborts
 * with a NullPointerException naming the first absent id. Later ids are not checked, so fixing one
 * missing view can expose the next.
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

import com.pelridor.selnerex.R;

public final class ItemVideoLiveFinishAudienceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View backButtonToUserInfo;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View followButtonBackground;

  @NonNull
  public final AppCompatImageView followStatus;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView moreRecommend;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView toUserInfoImageView;

  /**
   * Several arguments share a type, for example avatar, close, followStatus and
   * toUserInfoImageView. A swapped order in bind would therefore compile but bind the wrong view,
   * so the argument order must match the call there exactly.
   */
  private ItemVideoLiveFinishAudienceHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView avatar, @NonNull View backButtonToUserInfo,
      @NonNull AppCompatImageView close, @NonNull View followButtonBackground,
      @NonNull AppCompatImageView followStatus, @NonNull AppCompatTextView followText,
      @NonNull AppCompatTextView moreRecommend, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView toUserInfoImageView) {
    this.root = root;
    this.avatar = avatar;
    this.backButtonToUserInfo = backButtonToUserInfo;
    this.close = close;
    this.followButtonBackground = followButtonBackground;
    this.followStatus = followStatus;
    this.followText = followText;
    this.moreRecommend = moreRecommend;
    this.name = name;
    this.title = title;
    this.toUserInfoImageView = toUserInfoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoLiveFinishAudienceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only supplies layout params. When attachToParent
    // is true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_live_finish_audience_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLiveFinishAudienceHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run avatar, backButtonToUserInfo, close and onward. If the layout had avatar but no
    // backButtonToUserInfo, id would hold R.id.backButtonToUserInfo when the break fires, and
    // close and everything after it would not be looked up.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButtonToUserInfo;
      View backButtonToUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (backButtonToUserInfo == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.followButtonBackground;
      View followButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (followButtonBackground == null) {
        break missingId;
      }

      id = R.id.followStatus;
      AppCompatImageView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.followText;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.moreRecommend;
      AppCompatTextView moreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (moreRecommend == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toUserInfoImageView;
      AppCompatImageView toUserInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (toUserInfoImageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemVideoLiveFinishAudienceHeaderBinding((ConstraintLayout) rootView, avatar,
          backButtonToUserInfo, close, followButtonBackground, followStatus, followText,
          moreRecommend, name, title, toUserInfoImageView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
