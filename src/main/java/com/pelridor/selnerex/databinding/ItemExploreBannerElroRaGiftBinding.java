/*
 * Binds the banner item that inflate builds from item_explore_banner_gift_bomb_gift: a
 * ConstraintLayout with sender avatar, name and ID, gift icon and price, a coin image, a Lottie
 * animation with a level text, two auto-scrolling tip lines, and several plain spacer or
 * background views. inflate creates the layout and then hands its root to bind. bind resolves all
 * fourteen children in alphabetical ID order and returns a binding only if every one exists. The
 * first missing ID stops binding with an exception naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerElroRaGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are final and set once by the private constructor, so a binding stays tied to the
   * views of the one layout it was bound to.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LottieAnimationView bombIcon;

  @NonNull
  public final AppCompatTextView bombLevel;

  @NonNull
  public final AppCompatImageView coinImage;

  /**
   * coinImagePadding, priceBackground and pricePadding are typed as plain View, so only generic
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View coinImagePadding;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final AppCompatTextView giftPrice;

  /**
   * A Guideline only positions other children through constraints; it is still looked up so the
   * binding fails early if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineTimes;

  @NonNull
  public final AppCompatTextView idSender;

  @NonNull
  public final AutoScrollTextView name;

  @NonNull
  public final View priceBackground;

  @NonNull
  public final View pricePadding;

  @NonNull
  public final AutoScrollTextView tips1;

  @NonNull
  public final AutoScrollTextView tips2;

  /**
   * Arguments are positional. The three View parameters and the three AutoScrollTextView
   * parameters share types, so swapping two of them would still compile but would bind the wrong
   * view to a field.
   */
  private ItemExploreBannerElroRaGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull LottieAnimationView bombIcon,
      @NonNull AppCompatTextView bombLevel, @NonNull AppCompatImageView coinImage,
      @NonNull View coinImagePadding, @NonNull AppCompatImageView giftIcon,
      @NonNull AppCompatTextView giftPrice, @NonNull Guideline guidelineTimes,
      @NonNull AppCompatTextView idSender, @NonNull AutoScrollTextView name,
      @NonNull View priceBackground, @NonNull View pricePadding,
      @NonNull AutoScrollTextView tips1, @NonNull AutoScrollTextView tips2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bombIcon = bombIcon;
    this.bombLevel = bombLevel;
    this.coinImage = coinImage;
    this.coinImagePadding = coinImagePadding;
    this.giftIcon = giftIcon;
    this.giftPrice = giftPrice;
    this.guidelineTimes = guidelineTimes;
    this.idSender = idSender;
    this.name = name;
    this.priceBackground = priceBackground;
    this.pricePadding = pricePadding;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBannerElroRaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this layout's IDs are the ones bind checks
    // below. Attaching happens separately, so bind always receives the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_banner_gift_bomb_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBannerElroRaGiftBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id.avatar is an app-wide constant that the other banner bindings also use. Lookup is
      // limited to rootView's subtree, so same-named views in other layouts do not interfere.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // bombIcon must be a LottieAnimationView in the layout; a view of another class under this
      // ID would fail when the generic lookup result is assigned.
      id = R.id.bombIcon;
      LottieAnimationView bombIcon = ViewBindings.findChildViewById(rootView, id);
      if (bombIcon == null) {
        break missingId;
      }

      id = R.id.bombLevel;
      AppCompatTextView bombLevel = ViewBindings.findChildViewById(rootView, id);
      if (bombLevel == null) {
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

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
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

      id = R.id.tips1;
      AutoScrollTextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // This is the last of the fourteen checks. If the first thirteen pass and tips2 is absent,
      // the views already found are discarded and the exception names tips2.
      id = R.id.tips2;
      AutoScrollTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the order of the arguments must match the
      // constructor parameters exactly.
      return new ItemExploreBannerElroRaGiftBinding((ConstraintLayout) rootView, avatar, bombIcon,
          bombLevel, coinImage, coinImagePadding, giftIcon, giftPrice, guidelineTimes, idSender,
          name, priceBackground, pricePadding, tips1, tips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
