/*
 * Binds the sign-success dialog layout by looking up nine required children of the inflated root
 * in a fixed order. Inflation builds the root, attaches it when asked and passes it to bind. bind
 * returns an instance holding the root and the nine views, or throws a NullPointerException naming
 * the first child it could not find. The one-argument inflate covers the case with no parent.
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
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class SignSuccessDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PurchaseActivitiesBanner bannerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final AppCompatImageView giftBackgroundImageView;

  @NonNull
  public final AppCompatImageView giftBackground2ImageView;

  @NonNull
  public final AppCompatImageView rewardIconImageView;

  @NonNull
  public final AppCompatTextView rewardTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private SignSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PurchaseActivitiesBanner bannerView, @NonNull View bottomView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView giftImageView,
      @NonNull AppCompatImageView giftBackgroundImageView,
      @NonNull AppCompatImageView giftBackground2ImageView,
      @NonNull AppCompatImageView rewardIconImageView, @NonNull AppCompatTextView rewardTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomView = bottomView;
    this.closeImageView = closeImageView;
    this.giftImageView = giftImageView;
    this.giftBackgroundImageView = giftBackgroundImageView;
    this.giftBackground2ImageView = giftBackground2ImageView;
    this.rewardIconImageView = rewardIconImageView;
    this.rewardTextView = rewardTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container, and the
   * root is never attached.
   */
  @NonNull
  public static SignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens below so that bind receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.layout_sign_success_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument overload never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in this order: banner, bottom, close, gift, gift_bg, gift_bg2, reward icon,
    // reward text, title. The first null exits the block with its id.
    missingId: {
      id = R.id.sign_success_banner;
      PurchaseActivitiesBanner bannerView = (PurchaseActivitiesBanner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.sign_success_bottom;
      // Accepted as a plain View, so any view type is valid under this id.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.sign_success_close;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.sign_success_gift;
      AppCompatImageView giftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.sign_success_gift_bg;
      // Two separate background ids are required; giftBackgroundImageView and
      // giftBackground2ImageView are looked up independently, and either one missing fails the
      // bind.
      AppCompatImageView giftBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.sign_success_gift_bg2;
      AppCompatImageView giftBackground2ImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftBackground2ImageView == null) {
        break missingId;
      }

      id = R.id.sign_success_reward_icon;
      AppCompatImageView rewardIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardIconImageView == null) {
        break missingId;
      }

      id = R.id.sign_success_reward_text;
      AppCompatTextView rewardTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.sign_success_title;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; otherwise it throws ClassCastException.
      return new SignSuccessDialogBinding((ConstraintLayout) rootView, bannerView, bottomView,
          closeImageView, giftImageView, giftBackgroundImageView, giftBackground2ImageView,
          rewardIconImageView, rewardTextView, titleTextView);
    }
    // If close and title were both absent, id still holds the close id, because the lookup stopped
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
