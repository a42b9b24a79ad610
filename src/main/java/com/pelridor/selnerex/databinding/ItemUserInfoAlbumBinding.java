/*
 * Binds the item_user_info_album layout, whose ConstraintLayout root also serves as albumLayout,
 * to a title, an empty-state view with its icon, a horizontal photo list and a tips label. inflate
 * creates the tree detached, attaches it when asked, and delegates to bind. bind casts the root
 * first and then looks up the five children in order. It returns the binding only when every child
 * is present; otherwise it throws a NullPointerException with the first missing resource name.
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
import com.pelridor.selnerex.ui.widget.HorizontalRecyclerViewAtViewPager2;

/**
 * 用户资料，相册
 */
public final class ItemUserInfoAlbumBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so layout changes made through either field apply to
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout albumLayout;

  @NonNull
  public final AppCompatTextView albumTitleTextView;

  @NonNull
  public final View audienceEmptyView;

  @NonNull
  public final AppCompatImageView audienceEmptyIconImageView;

  @NonNull
  public final HorizontalRecyclerViewAtViewPager2 photoRecyclerView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  private ItemUserInfoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumLayout, @NonNull AppCompatTextView albumTitleTextView,
      @NonNull View audienceEmptyView, @NonNull AppCompatImageView audienceEmptyIconImageView,
      @NonNull HorizontalRecyclerViewAtViewPager2 photoRecyclerView,
      @NonNull AppCompatTextView tipsTextView) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.albumTitleTextView = albumTitleTextView;
    this.audienceEmptyView = audienceEmptyView;
    this.audienceEmptyIconImageView = audienceEmptyIconImageView;
    this.photoRecyclerView = photoRecyclerView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // the item's own ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The root view itself is also exposed as the album layout
      ConstraintLayout albumLayout = (ConstraintLayout) rootView;

      // Each lookup passes id right after setting it, which keeps the searched ID and the reported
      // ID identical. For example, a missing tips view leaves id at R.id.tips, and getResourceName
      // returns that name for the message.
      id = R.id.albumTitle;
      AppCompatTextView albumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTextView == null) {
        break missingId;
      }

      id = R.id.audienceEmpty;
      View audienceEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (audienceEmptyView == null) {
        break missingId;
      }

      id = R.id.audienceEmptyIcon;
      AppCompatImageView audienceEmptyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (audienceEmptyIconImageView == null) {
        break missingId;
      }

      id = R.id.photo_recyclerView;
      HorizontalRecyclerViewAtViewPager2 photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      // The root cast already happened at the start of the block, so a wrong root type fails with
      // ClassCastException before any child is searched.
      return new ItemUserInfoAlbumBinding((ConstraintLayout) rootView, albumLayout,
          albumTitleTextView, audienceEmptyView, audienceEmptyIconImageView, photoRecyclerView,
          tipsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
