/*
 * View binding for a banner item, built from the inflated layout
 * R.layout.view_pound_egg_banner_item. inflate creates the view tree and then calls bind, which
 * looks up five child views by id. A missing child stops binding with a NullPointerException
 * naming that id. The root is a ConstraintLayout and fills both rootView and rootLayout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public final class ViewQuaviVioBannerItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView coinNumTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewQuaviVioBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView backgroundImageView,
      @NonNull AppCompatTextView coinNumTextView, @NonNull AppCompatTextView contentTextView,
      @NonNull AppCompatImageView giftImageView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backgroundImageView = backgroundImageView;
    this.coinNumTextView = coinNumTextView;
    this.contentTextView = contentTextView;
    this.giftImageView = giftImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuaviVioBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent supplies only layout params; the root is then
    // added by hand. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_pound_egg_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuaviVioBannerItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error after the block can name it.
    int id;
    // Each lookup that fails breaks out of this labeled block to the throw; only a run where all
    // five views are found reaches the return.
    missingId: {
      // The id is set before each search so that, on failure, it still names the view that was not
      // found.
      id = R.id.avatar_image_view;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.coin_num_text_view;
      AppCompatTextView coinNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      AppCompatImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so rootLayout and getRoot() are the same object; a
      // root of another type makes this cast throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewQuaviVioBannerItemBinding((ConstraintLayout) rootView, avatarImageView,
          backgroundImageView, coinNumTextView, contentTextView, giftImageView, rootLayout);
    }
    // getResourceName yields the full package:type/entry form of the id that was last set, which
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
