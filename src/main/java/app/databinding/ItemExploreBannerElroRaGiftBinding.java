/*
 * Finds and holds the views of the R.layout.item_explore_banner_gift_bomb_gift item by id through
 * the ViewBindings lookup helper, without the data binding runtime. bind checks each required
 * child in a fixed order. It either builds the binding from all fourteen child views and the root,
 * or throws an exception naming the first id it could not find. inflate creates the tree and then
 * calls bind. Every child view is a public final field set only by the private constructor, while
 * the root stays private behind getRoot.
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
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemExploreBannerElroRaGiftBinding {

    @NonNull
    public final LottieAnimationView bombIcon;

    @NonNull
    public final AppCompatTextView tvBombLevel;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final View coinPadding;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final AppCompatImageView ivGift;

    /**
     * A ConstraintLayout Guideline is not drawn and only serves as an anchor for constraints.
     */
    @NonNull
    public final Guideline guidelineTimes;

    @NonNull
    public final AppCompatTextView tvGiftPrice;

    @NonNull
    public final AutoScrollTextView tvName;

    @NonNull
    public final AppCompatTextView tvSenderId;

    @NonNull
    public final View pricePadding;

    @NonNull
    public final View priceBackground;

    @NonNull
    public final AutoScrollTextView tvTips1;

    @NonNull
    public final AutoScrollTextView tvTips2;

    /**
     * Reachable only through getRoot. bind casts the view it receives to ConstraintLayout, so a
     * root of any other class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Field names differ from the ids they come from: avatar feeds ivAvatar, bombLevel feeds
     * tvBombLevel, coinImage feeds ivCoin, coinImagePadding feeds coinPadding, giftIcon feeds
     * ivGift, giftPrice feeds tvGiftPrice, idSender feeds tvSenderId, name feeds tvName, and tips1
     * and tips2 feed tvTips1 and tvTips2. Keep this mapping intact when renaming either side.
     */
    private ItemExploreBannerElroRaGiftBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView avatar, @NonNull LottieAnimationView bombIcon, @NonNull AppCompatTextView bombLevel, @NonNull AppCompatImageView coinImage, @NonNull View coinImagePadding, @NonNull AppCompatImageView giftIcon, @NonNull AppCompatTextView giftPrice, @NonNull Guideline guidelineTimes, @NonNull AppCompatTextView idSender, @NonNull AutoScrollTextView name, @NonNull View priceBackground, @NonNull View pricePadding, @NonNull AutoScrollTextView tips1, @NonNull AutoScrollTextView tips2) {
        this.rootLayout = root;
        this.ivAvatar = avatar;
        this.bombIcon = bombIcon;
        this.tvBombLevel = bombLevel;
        this.ivCoin = coinImage;
        this.coinPadding = coinImagePadding;
        this.ivGift = giftIcon;
        this.tvGiftPrice = giftPrice;
        this.guidelineTimes = guidelineTimes;
        this.tvSenderId = idSender;
        this.tvName = name;
        this.priceBackground = priceBackground;
        this.pricePadding = pricePadding;
        this.tvTips1 = tips1;
        this.tvTips2 = tips2;
    }

    @NonNull
    public static ItemExploreBannerElroRaGiftBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, reported if that view is missing
        int i = R.id.avatar;
        // Each step sets i before its lookup and nests deeper only on success. When a lookup
        // returns null, control falls out of every enclosing if with i still naming that id. For
        // example, if avatar and bombIcon are found but bombLevel is not, i holds R.id.bombLevel,
        // the exception names it, and later ids are never looked up. The search covers rootView's
        // descendants.
        AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            i = R.id.bombIcon;
            // Casts are unchecked. A view with the right id but another class throws
            // ClassCastException instead of the missing-view exception.
            LottieAnimationView bombIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.bombIcon);
            if (bombIcon != null) {
                i = R.id.bombLevel;
                AppCompatTextView bombLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bombLevel);
                if (bombLevel != null) {
                    i = R.id.coinImage;
                    AppCompatImageView coinImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.coinImage);
                    if (coinImage != null) {
                        i = R.id.coinImagePadding;
                        View coinImagePadding = ViewBindings.findChildViewById(rootView, R.id.coinImagePadding);
                        if (coinImagePadding != null) {
                            i = R.id.giftIcon;
                            AppCompatImageView giftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giftIcon);
                            if (giftIcon != null) {
                                i = R.id.giftPrice;
                                AppCompatTextView giftPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.giftPrice);
                                if (giftPrice != null) {
                                    i = R.id.guidelineTimes;
                                    Guideline guidelineTimes = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineTimes);
                                    if (guidelineTimes != null) {
                                        i = R.id.idSender;
                                        AppCompatTextView idSender = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.idSender);
                                        if (idSender != null) {
                                            i = R.id.name;
                                            AutoScrollTextView name = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                            if (name != null) {
                                                i = R.id.priceBackground;
                                                View priceBackground = ViewBindings.findChildViewById(rootView, R.id.priceBackground);
                                                if (priceBackground != null) {
                                                    i = R.id.pricePadding;
                                                    View pricePadding = ViewBindings.findChildViewById(rootView, R.id.pricePadding);
                                                    if (pricePadding != null) {
                                                        i = R.id.tips1;
                                                        AutoScrollTextView tips1 = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, R.id.tips1);
                                                        if (tips1 != null) {
                                                            i = R.id.tips2;
                                                            AutoScrollTextView tips2 = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, R.id.tips2);
                                                            if (tips2 != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The argument order must match the private
                                                                // constructor's parameters.
                                                                return new ItemExploreBannerElroRaGiftBinding((ConstraintLayout) rootView, avatar, bombIcon, bombLevel, coinImage, coinImagePadding, giftIcon, giftPrice, guidelineTimes, idSender, name, priceBackground, pricePadding, tips1, tips2);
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
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message. It can itself throw Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemExploreBannerElroRaGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. With attachToRoot
        // true, inflate would return the parent rather than the new root. Here the parent only
        // supplies layout params, bind runs on the inflated root, and the view is added by hand.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_explore_banner_gift_bomb_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
