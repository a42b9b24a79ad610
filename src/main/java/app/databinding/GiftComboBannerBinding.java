/*
 * Binds the ten named child views of the item_gift_combo_banner layout using plain id lookups, not
 * data binding. inflate adds the layout's views into a given parent, and bind then searches that
 * parent and builds the holder. bind checks the ids one at a time and stops at the first view that
 * is absent, throwing an exception that names the resource. Each instance only stores references
 * to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;

import androidx.viewbinding.ViewBindings;

public final class GiftComboBannerBinding {

    /**
     * Whatever view bind was called with; after inflate this is the parent, not a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AppCompatImageView bannerSuffixImageView;

    @NonNull
    public final IconNumberTextView giftComboCountTextView;

    @NonNull
    public final AppCompatImageView giftIconImageView;

    @NonNull
    public final View hatView;

    @NonNull
    public final LinearLayout userNameLayout;

    @NonNull
    public final AppCompatTextView nickTextView;

    @NonNull
    public final RelativeLayout userLayout;

    @NonNull
    public final CircleImageView senderAvatarImageView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    private GiftComboBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatImageView bannerSuffixImageView, @NonNull IconNumberTextView giftComboCountTextView, @NonNull AppCompatImageView giftIconImageView, @NonNull View hatView, @NonNull LinearLayout userNameLayout, @NonNull AppCompatTextView nickTextView, @NonNull RelativeLayout userLayout, @NonNull CircleImageView senderAvatarImageView, @NonNull AppCompatTextView subtitleTextView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.bannerSuffixImageView = bannerSuffixImageView;
        this.giftComboCountTextView = giftComboCountTextView;
        this.giftIconImageView = giftIconImageView;
        this.hatView = hatView;
        this.userNameLayout = userNameLayout;
        this.nickTextView = nickTextView;
        this.userLayout = userLayout;
        this.senderAvatarImageView = senderAvatarImageView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    public static GiftComboBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent, which is why the lookups run on parent itself.
        inflater.inflate(com.pelridor.selnerex.R.layout.item_gift_combo_banner, parent);
        // findChildViewById searches parent's children in order, so a child already in parent that
        // carries one of these ids would be returned ahead of the newly added one.
        return bind(parent);
    }

    @NonNull
    public static GiftComboBannerBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be reported by name
        int id;
        // Any missing view breaks out of this labeled block to the throw below. Reaching the
        // return means all ten views were found.
        missingId:
        {
            id = R.id.background_image_view;
            // A view found with an unexpected class fails this cast with ClassCastException and
            // never reaches the null check.
            AppCompatImageView backgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.banner_suffix_image_view;
            AppCompatImageView bannerSuffixImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerSuffixImageView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.gift_combo_count_magic_text_view;
            IconNumberTextView giftComboCountTextView = (IconNumberTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftComboCountTextView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.gift_icon_image_view;
            AppCompatImageView giftIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftIconImageView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.hat_view;
            // Kept as a plain View, so any view type is accepted for this id.
            View hatView = ViewBindings.findChildViewById(rootView, id);
            if (hatView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.ll_user_name;
            LinearLayout userNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (userNameLayout == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.nick_text_view;
            AppCompatTextView nickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nickTextView == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout userLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.sender_avatar_circle_image_view;
            CircleImageView senderAvatarImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (senderAvatarImageView == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.subtitle_text_view;
            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // The arguments match the constructor's parameters one for one, in the same order as
            // the lookups.
            return new GiftComboBannerBinding(rootView, backgroundImageView, bannerSuffixImageView,
                    giftComboCountTextView, giftIconImageView, hatView, userNameLayout, nickTextView,
                    userLayout, senderAvatarImageView, subtitleTextView);
        }
        // id still holds the last id tried. For example, if nick_text_view is absent, the message
        // ends with its full resource name in the form package:id/nick_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
