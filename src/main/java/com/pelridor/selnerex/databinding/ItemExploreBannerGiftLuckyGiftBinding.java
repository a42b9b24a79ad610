/*
 * Binds the lucky-gift banner item, a ConstraintLayout with sender avatar, name and ID, gift price
 * over a background, a coin image, a LuckyGiftTimesView, a guideline, spacer views and one
 * auto-scrolling tip. inflate creates item_explore_banner_gift_lucky_gift and hands its root to
 * bind. bind looks up the eleven children in alphabetical ID order. It builds the binding only
 * when all are present and otherwise throws, naming the first ID not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.explore.view.LuckyGiftTimesView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerGiftLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView coinImage;

  /**
   * coinImagePadding, priceBackground and pricePadding are plain Views, so a caller can use only
   * generic View methods on them, such as visibility or background, without casting.
   */
  @NonNull
  public final View coinImagePadding;

  @NonNull
  public final AppCompatTextView giftPrice;

  /**
   * The guideline is checked like any other child, so a layout lacking it fails at bind time
   * rather than later when a caller touches the field.
   */
  @NonNull
  public final Guideline guidelineTimes;

  @NonNull
  public final AppCompatTextView idSender;

  /**
   * luckyGiftTimesView must be an instance of this app's LuckyGiftTimesView; the lookup result is
   * assigned to that type, so a different class under the same ID fails there.
   */
  @NonNull
  public final LuckyGiftTimesView luckyGiftTimesView;

  @NonNull
  public final AutoScrollTextView name;

  @NonNull
  public final View priceBackground;

  @NonNull
  public final View pricePadding;

  @NonNull
  public final AutoScrollTextView tips;

  /**
   * Parameters are positional. The three View parameters could be swapped without a compile error,
   * so their order must stay aligned with the fields and with the call in bind.
   */
  private ItemExploreBannerGiftLuckyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView coinImage,
      @NonNull View coinImagePadding, @NonNull AppCompatTextView giftPrice,
      @NonNull Guideline guidelineTimes, @NonNull AppCompatTextView idSender,
      @NonNull LuckyGiftTimesView luckyGiftTimesView, @NonNull AutoScrollTextView name,
      @NonNull View priceBackground, @NonNull View pricePadding, @NonNull AutoScrollTextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinImage = coinImage;
    this.coinImagePadding = coinImagePadding;
    this.giftPrice = giftPrice;
    this.guidelineTimes = guidelineTimes;
    this.idSender = idSender;
    this.luckyGiftTimesView = luckyGiftTimesView;
    this.name = name;
    this.priceBackground = priceBackground;
    this.pricePadding = pricePadding;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBannerGiftLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, and root stays the item's own top view for bind.
    // Attaching when asked requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_explore_banner_gift_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBannerGiftLuckyGiftBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The eleven IDs are checked from avatar through tips. If, say, giftPrice is missing, the
      // exception names giftPrice and the five later IDs are not checked.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coinImagePadding;
      View coinImagePadding = ViewBindings.findChildViewById(rootView, id);
      if (coinImagePadding == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.guidelineTimes;
      Guideline guidelineTimes = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTimes == null) {
        break missingId;
      }

      id = R.id.idSender;
      AppCompatTextView idSender = ViewBindings.findChildViewById(rootView, id);
      if (idSender == null) {
        break missingId;
      }

      // This is the only ID among the three gift banner bindings that appears just in this one, so
      // its absence points to a layout built for another banner type.
      id = R.id.luckyGiftTimesView;
      LuckyGiftTimesView luckyGiftTimesView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftTimesView == null) {
        break missingId;
      }

      id = R.id.name;
      AutoScrollTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceBackground;
      View priceBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceBackground == null) {
        break missingId;
      }

      id = R.id.pricePadding;
      View pricePadding = ViewBindings.findChildViewById(rootView, id);
      if (pricePadding == null) {
        break missingId;
      }

      // This layout has a single tips line, where the gift bomb variant has tips1 and tips2;
      // binding that layout through this class fails on this lookup.
      id = R.id.tips;
      AutoScrollTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Once this returns, all eleven fields are non-null
      // and remain tied to this one inflated view tree.
      return new ItemExploreBannerGiftLuckyGiftBinding((ConstraintLayout) rootView, avatar,
          coinImage, coinImagePadding, giftPrice, guidelineTimes, idSender, luckyGiftTimesView,
          name, priceBackground, pricePadding, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
