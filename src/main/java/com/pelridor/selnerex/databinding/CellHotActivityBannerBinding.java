/*
 * Holds typed references to a hot activity banner cell: its root FrameLayout, an inner
 * FrameLayout, a RoundedImageView and three text views. inflate inflates the banner layout and
 * passes the root to bind, which finds each child by id in a fixed order and throws, naming the
 * id, at the first one missing. It does not implement ViewBinding, so it cannot be passed where
 * that interface is expected.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

/**
 * Typed references to the cell_hot_activity_banner views.
 */
public final class CellHotActivityBannerBinding {
  private final FrameLayout rootView;

  public final FrameLayout activityRootContainer;

  public final RoundedImageView avatarRoundedImageView;

  public final AppCompatTextView deadlineTextView;

  /**
   * Bound as AppCompatTextView, so the view under default_activity_button must be of that class or
   * a subclass, or bind fails with ClassCastException.
   */
  public final AppCompatTextView defaultActivityButton;

  public final AppCompatTextView titleTextView;

  private CellHotActivityBannerBinding(FrameLayout rootView, FrameLayout activityRootContainer, RoundedImageView avatarRoundedImageView, AppCompatTextView deadlineTextView, AppCompatTextView defaultActivityButton, AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.activityRootContainer = activityRootContainer;
    this.avatarRoundedImageView = avatarRoundedImageView;
    this.deadlineTextView = deadlineTextView;
    this.defaultActivityButton = defaultActivityButton;
    this.titleTextView = titleTextView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CellHotActivityBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it
   * directly; the inflate call itself never attaches.
   */
  public static CellHotActivityBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_hot_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellHotActivityBannerBinding bind(View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id pointing at the missing view for
    // the message below.
    missingId: {
      // findChildViewById skips rootView itself, so a match here is a view separate from the root
      // FrameLayout that getRoot returns.
      id = R.id.activity_root_container;
      FrameLayout activityRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRootContainer == null) {
        break missingId;
      }

      id = R.id.avatar_rounded_image_view;
      RoundedImageView avatarRoundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRoundedImageView == null) {
        break missingId;
      }

      id = R.id.deadline_text_view;
      AppCompatTextView deadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTextView == null) {
        break missingId;
      }

      id = R.id.default_activity_button;
      AppCompatTextView defaultActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultActivityButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CellHotActivityBannerBinding((FrameLayout) rootView, activityRootContainer, avatarRoundedImageView, deadlineTextView, defaultActivityButton, titleTextView);
    }
    // getResourceName yields a name such as <package>:id/deadline_text_view, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
