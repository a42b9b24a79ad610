/*
 * Wraps the item_explore_banner_gift_super_gift layout, whose root is a ConstraintLayout, and
 * exposes its fifteen id-bearing child views as public final fields so callers can reach them
 * without their own lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each child by id in a fixed order and is the sole caller
 * of the private constructor. A binding is therefore either complete or never created, because the
 * first id that cannot be found aborts with an exception naming it.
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
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerGiftSuperGiftBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarReceiver;

  @NonNull
  public final AppCompatImageView avatarSender;

  @NonNull
  public final AppCompatImageView coinImage;

  /**
   * Declared as a plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View coinImagePadding;

  @NonNull
  public final AppCompatImageView giftArrow1;

  @NonNull
  public final AppCompatImageView giftArrow2;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatTextView giftNumber;

  @NonNull
  public final AppCompatTextView giftPrice;

  @NonNull
  public final AppCompatTextView idReceiver;

  @NonNull
  public final AppCompatTextView idSender;

  @NonNull
  public final AutoScrollTextView nameReceiver;

  @NonNull
  public final AutoScrollTextView nameSender;

  @NonNull
  public final View priceBackground;

  @NonNull
  public final View pricePadding;

  /**
   * Private, so every instance comes from bind, and every field holds a view that bind has already
   * checked for null.
   */
  private ItemExploreBannerGiftSuperGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarReceiver, @NonNull AppCompatImageView avatarSender,
      @NonNull AppCompatImageView coinImage, @NonNull View coinImagePadding,
      @NonNull AppCompatImageView giftArrow1, @NonNull AppCompatImageView giftArrow2,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView giftNumber,
      @NonNull AppCompatTextView giftPrice, @NonNull AppCompatTextView idReceiver,
      @NonNull AppCompatTextView idSender, @NonNull AutoScrollTextView nameReceiver,
      @NonNull AutoScrollTextView nameSender, @NonNull View priceBackground,
      @NonNull View pricePadding) {
    this.rootView = rootView;
    this.avatarReceiver = avatarReceiver;
    this.avatarSender = avatarSender;
    this.coinImage = coinImage;
    this.coinImagePadding = coinImagePadding;
    this.giftArrow1 = giftArrow1;
    this.giftArrow2 = giftArrow2;
    this.giftImage = giftImage;
    this.giftNumber = giftNumber;
    this.giftPrice = giftPrice;
    this.idReceiver = idReceiver;
    this.idSender = idSender;
    this.nameReceiver = nameReceiver;
    this.nameSender = nameSender;
    this.priceBackground = priceBackground;
    this.pricePadding = pricePadding;
  }

  /**
   * Returns the same root that bind received, and all the child fields lie beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBannerGiftSuperGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout params without adding it. Attaching is done separately below, so both paths end in
    // bind.
    View root = inflater.inflate(R.layout.item_explore_banner_gift_super_gift, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBannerGiftSuperGiftBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the first one in this
      // sequence is reported. For example, with avatarReceiver present and avatarSender missing,
      // id holds R.id.avatarSender at the break.
      id = R.id.avatarReceiver;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails here with a ClassCastException.
      AppCompatImageView avatarReceiver = ViewBindings.findChildViewById(rootView, id);
      if (avatarReceiver == null) {
        break missingId;
      }

      id = R.id.avatarSender;
      AppCompatImageView avatarSender = ViewBindings.findChildViewById(rootView, id);
      if (avatarSender == null) {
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

      id = R.id.giftArrow1;
      AppCompatImageView giftArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (giftArrow1 == null) {
        break missingId;
      }

      id = R.id.giftArrow2;
      AppCompatImageView giftArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (giftArrow2 == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftNumber;
      AppCompatTextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.idReceiver;
      AppCompatTextView idReceiver = ViewBindings.findChildViewById(rootView, id);
      if (idReceiver == null) {
        break missingId;
      }

      id = R.id.idSender;
      AppCompatTextView idSender = ViewBindings.findChildViewById(rootView, id);
      if (idSender == null) {
        break missingId;
      }

      id = R.id.nameReceiver;
      AutoScrollTextView nameReceiver = ViewBindings.findChildViewById(rootView, id);
      if (nameReceiver == null) {
        break missingId;
      }

      id = R.id.nameSender;
      AutoScrollTextView nameSender = ViewBindings.findChildViewById(rootView, id);
      if (nameSender == null) {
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

      // Reached only when all fifteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ItemExploreBannerGiftSuperGiftBinding((ConstraintLayout) rootView, avatarReceiver,
          avatarSender, coinImage, coinImagePadding, giftArrow1, giftArrow2, giftImage, giftNumber,
          giftPrice, idReceiver, idSender, nameReceiver, nameSender, priceBackground, pricePadding);
    }
    // Reached only through a break, so id still holds the resource that was not found.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking any bound id fails at binding time instead
    // of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
