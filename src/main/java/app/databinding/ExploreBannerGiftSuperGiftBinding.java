/*
 * View-binding holder for a gift banner layout whose root is a ConstraintLayout; it exposes
 * fifteen required child views as final fields. bind looks up each child by id in a fixed order
 * and builds the holder only when every one is present. Otherwise it throws, naming the first id
 * it could not find. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, then calls bind, so every instance is created through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ExploreBannerGiftSuperGiftBinding {
    /**
     * Private root returned by getRoot; it is the same view that was passed to bind.
     */
    private final ConstraintLayout root;
    public final AppCompatImageView avatarReceiver;
    public final AppCompatImageView avatarSender;
    public final AppCompatImageView coinImage;
    public final View coinImagePadding;
    public final AppCompatImageView giftArrow1;
    public final AppCompatImageView giftArrow2;
    public final AppCompatImageView giftImage;
    public final AppCompatTextView giftNumber;
    public final AppCompatTextView giftPrice;
    public final AppCompatTextView idReceiver;
    public final AppCompatTextView idSender;
    public final AutoScrollTextView nameReceiver;
    public final AutoScrollTextView nameSender;
    public final View priceBackground;
    public final View pricePadding;

    /**
     * Private, so every instance comes through bind, which has already checked that none of the
     * arguments is null.
     */
    private ExploreBannerGiftSuperGiftBinding(ConstraintLayout root, AppCompatImageView avatarReceiver,
            AppCompatImageView avatarSender, AppCompatImageView coinImage, View coinImagePadding,
            AppCompatImageView giftArrow1, AppCompatImageView giftArrow2, AppCompatImageView giftImage,
            AppCompatTextView giftNumber, AppCompatTextView giftPrice, AppCompatTextView idReceiver,
            AppCompatTextView idSender, AutoScrollTextView nameReceiver, AutoScrollTextView nameSender,
            View priceBackground, View pricePadding) {
        this.root = root;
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
     * Throws NullPointerException rather than returning null when any child is absent. It throws
     * ClassCastException if view is not a ConstraintLayout or a child has an unexpected widget
     * type.
     */
    public static ExploreBannerGiftSuperGiftBinding bind(View view) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // nested checks fall through with id naming that view.
        int id = R.id.avatarReceiver;
        // findChildViewById returns null if view is not a ViewGroup, and otherwise searches each
        // child's subtree, so the root itself never matches an id.
        AppCompatImageView avatarReceiver = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.avatarReceiver);
        if (avatarReceiver != null) {
            id = R.id.avatarSender;
            AppCompatImageView avatarSender = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.avatarSender);
            if (avatarSender != null) {
                id = R.id.coinImage;
                AppCompatImageView coinImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.coinImage);
                if (coinImage != null) {
                    id = R.id.coinImagePadding;
                    View coinImagePadding = ViewBindings.findChildViewById(view, R.id.coinImagePadding);
                    if (coinImagePadding != null) {
                        id = R.id.giftArrow1;
                        AppCompatImageView giftArrow1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.giftArrow1);
                        if (giftArrow1 != null) {
                            id = R.id.giftArrow2;
                            AppCompatImageView giftArrow2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.giftArrow2);
                            if (giftArrow2 != null) {
                                id = R.id.giftImage;
                                AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.giftImage);
                                if (giftImage != null) {
                                    id = R.id.giftNumber;
                                    AppCompatTextView giftNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.giftNumber);
                                    if (giftNumber != null) {
                                        id = R.id.giftPrice;
                                        AppCompatTextView giftPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.giftPrice);
                                        if (giftPrice != null) {
                                            id = R.id.idReceiver;
                                            AppCompatTextView idReceiver = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.idReceiver);
                                            if (idReceiver != null) {
                                                id = R.id.idSender;
                                                AppCompatTextView idSender = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.idSender);
                                                if (idSender != null) {
                                                    id = R.id.nameReceiver;
                                                    AutoScrollTextView nameReceiver = (AutoScrollTextView) ViewBindings.findChildViewById(view,
                                                            R.id.nameReceiver);
                                                    if (nameReceiver != null) {
                                                        id = R.id.nameSender;
                                                        AutoScrollTextView nameSender = (AutoScrollTextView) ViewBindings.findChildViewById(view,
                                                                R.id.nameSender);
                                                        if (nameSender != null) {
                                                            id = R.id.priceBackground;
                                                            View priceBackground = ViewBindings.findChildViewById(view, R.id.priceBackground);
                                                            if (priceBackground != null) {
                                                                id = R.id.pricePadding;
                                                                View pricePadding = ViewBindings.findChildViewById(view, R.id.pricePadding);
                                                                if (pricePadding != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // root cast requires the layout's top-level view to
                                                                    // be a ConstraintLayout.
                                                                    return new ExploreBannerGiftSuperGiftBinding((ConstraintLayout) view, avatarReceiver,
                                                                            avatarSender, coinImage, coinImagePadding, giftArrow1, giftArrow2, giftImage,
                                                                            giftNumber, giftPrice, idReceiver, idSender, nameReceiver,
                                                                            nameSender, priceBackground, pricePadding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first eight views are found but giftPrice is missing, id was set to
        // R.id.giftPrice just before its lookup, so the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExploreBannerGiftSuperGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, but it returns
        // the inflated root rather than parent, which is the view bind needs.
        View view = inflater.inflate(R.layout.item_explore_banner_gift_super_gift, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null here or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
