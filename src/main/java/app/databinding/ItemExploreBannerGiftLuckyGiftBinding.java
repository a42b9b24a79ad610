/*
 * Binds the eleven views of the item_explore_banner_gift_lucky_gift layout to final typed fields.
 * inflate creates the row and hands it to bind, which finds each view in declaration order. bind
 * then either returns a complete binding or throws, naming the first ID it could not find. The
 * root is kept only as rootView and reached through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.explore.view.LuckyGiftTimesView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerGiftLuckyGiftBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView avatar;

  public final AppCompatImageView coinImage;

  public final View coinImagePadding;

  public final AppCompatTextView giftPrice;

  public final Guideline guidelineTimes;

  public final AppCompatTextView idSender;

  public final LuckyGiftTimesView luckyGiftTimesView;

  public final AutoScrollTextView name;

  public final View priceBackground;

  public final View pricePadding;

  public final AutoScrollTextView tips;

  /**
   * Called only from bind, once every reference is known to be non-null.
   */
  private ItemExploreBannerGiftLuckyGiftBinding(ConstraintLayout rootView,
      AppCompatImageView avatar, AppCompatImageView coinImage,
      View coinImagePadding, AppCompatTextView giftPrice,
      Guideline guidelineTimes, AppCompatTextView idSender,
      LuckyGiftTimesView luckyGiftTimesView, AutoScrollTextView name,
      View priceBackground, View pricePadding, AutoScrollTextView tips) {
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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemExploreBannerGiftLuckyGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The row is added to
    // the parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_banner_gift_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExploreBannerGiftLuckyGiftBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID. A view of
    // the wrong class at an ID instead throws ClassCastException at its assignment.
    missingId: {
      id = com.pelridor.selnerex.R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.coinImagePadding;
      View coinImagePadding = ViewBindings.findChildViewById(rootView, id);
      if (coinImagePadding == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.giftPrice;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.guidelineTimes;
      Guideline guidelineTimes = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTimes == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.idSender;
      AppCompatTextView idSender = ViewBindings.findChildViewById(rootView, id);
      if (idSender == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.luckyGiftTimesView;
      LuckyGiftTimesView luckyGiftTimesView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftTimesView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.name;
      AutoScrollTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.priceBackground;
      View priceBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceBackground == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.pricePadding;
      View pricePadding = ViewBindings.findChildViewById(rootView, id);
      if (pricePadding == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tips;
      AutoScrollTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only if all eleven lookups return views. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemExploreBannerGiftLuckyGiftBinding((ConstraintLayout) rootView, avatar,
          coinImage, coinImagePadding, giftPrice, guidelineTimes, idSender, luckyGiftTimesView,
          name, priceBackground, pricePadding, tips);
    }
    // Example: if the layout lost pricePadding, the nine earlier lookups succeed and id holds
    // pricePadding's ID. The message then ends with that resource name, such as
    // ...:id/pricePadding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
