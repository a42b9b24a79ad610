/*
 * Holds the views of the item_user_info_album layout in final fields using plain id lookups. Both
 * construction paths go through bind, which treats the root itself as the album layout. bind then
 * finds five required children by id and throws with the resource name of the first one that is
 * absent. Callers reach the views through the fields and the root through getRoot.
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

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.HorizontalRecyclerViewAtViewPager2;

import androidx.viewbinding.ViewBindings;

public final class ItemUserInfoAlbumBinding {
  /**
   * The same object as albumLayout, because bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumLayout;

  @NonNull
  public final AppCompatTextView albumTitle;

  /**
   * Typed only as View, since the binding needs no more than visibility and layout calls on it.
   */
  @NonNull
  public final View audienceEmpty;

  @NonNull
  public final AppCompatImageView audienceEmptyIcon;

  /**
   * Its id in the layout is photo_recyclerView, not the field name.
   */
  @NonNull
  public final HorizontalRecyclerViewAtViewPager2 photoRecyclerView;

  @NonNull
  public final AppCompatTextView tips;

  private ItemUserInfoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumLayout, @NonNull AppCompatTextView albumTitle,
      @NonNull View audienceEmpty, @NonNull AppCompatImageView audienceEmptyIcon,
      @NonNull HorizontalRecyclerViewAtViewPager2 photoRecyclerView,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.albumTitle = albumTitle;
    this.audienceEmpty = audienceEmpty;
    this.audienceEmptyIcon = audienceEmptyIcon;
    this.photoRecyclerView = photoRecyclerView;
    this.tips = tips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view lets the parent create the root's layout
    // params; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_user_info_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the failing child; for
    // example, if albumTitle and audienceEmpty exist but audienceEmptyIcon does not, the exception
    // names audienceEmptyIcon and tips is never checked.
    missingId: {
      // The cast comes first and has no id check, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout albumLayout = (ConstraintLayout) rootView;

      id = R.id.albumTitle;
      AppCompatTextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.audienceEmpty;
      View audienceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (audienceEmpty == null) {
        break missingId;
      }

      id = R.id.audienceEmptyIcon;
      AppCompatImageView audienceEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (audienceEmptyIcon == null) {
        break missingId;
      }

      id = R.id.photo_recyclerView;
      HorizontalRecyclerViewAtViewPager2 photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through albumLayout, so both fields
      // hold the same view.
      return new ItemUserInfoAlbumBinding((ConstraintLayout) rootView, albumLayout, albumTitle,
          audienceEmpty, audienceEmptyIcon, photoRecyclerView, tips);
    }
    // Converts the numeric id back into its package:type/name string so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
