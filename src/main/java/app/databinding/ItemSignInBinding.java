/*
 * Binds the sign-in item layout by view binding rather than data binding: it looks up each
 * required child view by ID and keeps it in a final field. inflate always inflates detached,
 * optionally adds the root to the parent, and then calls bind. bind also works on a view inflated
 * elsewhere. It checks the views in a fixed order and throws on the first one missing, naming its
 * resource ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSignInBinding {

    /**
     * getRoot returns this view, and itemSignLayout is the same object, because bind passes
     * rootView for both.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView itemSignBg;

    public final Group itemSignGroup;

    public final AppCompatTextView itemSignRateText;

    public final AppCompatImageView itemSignRewardImage;

    public final ConstraintLayout itemSignLayout;

    public final AppCompatImageView itemSignSuccessBg;

    public final AppCompatImageView itemSignSuccessTick;

    public final AppCompatTextView itemSignTitleText;

    private ItemSignInBinding(ConstraintLayout rootView, AppCompatImageView itemSignBg, Group itemSignGroup, AppCompatTextView itemSignRateText, AppCompatImageView itemSignRewardImage, ConstraintLayout itemSignLayout, AppCompatImageView itemSignSuccessBg, AppCompatImageView itemSignSuccessTick, AppCompatTextView itemSignTitleText) {
        this.rootView = rootView;
        this.itemSignBg = itemSignBg;
        this.itemSignGroup = itemSignGroup;
        this.itemSignRateText = itemSignRateText;
        this.itemSignRewardImage = itemSignRewardImage;
        this.itemSignLayout = itemSignLayout;
        this.itemSignSuccessBg = itemSignSuccessBg;
        this.itemSignSuccessTick = itemSignSuccessTick;
        this.itemSignTitleText = itemSignTitleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the item as the returned view; with true the inflater
        // would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_sign_in, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSignInBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the view that was not found.
        missingId: {
            id = R.id.item_sign_bg;
            // findChildViewById searches beneath rootView, not rootView itself. The cast throws
            // ClassCastException if the view found has another type.
            AppCompatImageView itemSignBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignBg == null) {
                break missingId;
            }

            id = R.id.item_sign_group;
            Group itemSignGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (itemSignGroup == null) {
                break missingId;
            }

            id = R.id.item_sign_rate_text;
            AppCompatTextView itemSignRateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignRateText == null) {
                break missingId;
            }

            id = R.id.item_sign_reward_image;
            AppCompatImageView itemSignRewardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignRewardImage == null) {
                break missingId;
            }

            // This entry is the root itself, so it needs no lookup and cannot be missing; a root
            // that is not a ConstraintLayout fails this cast.
            ConstraintLayout itemSignLayout = (ConstraintLayout) rootView;

            id = R.id.item_sign_success_bg;
            AppCompatImageView itemSignSuccessBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignSuccessBg == null) {
                break missingId;
            }

            id = R.id.item_sign_success_tick;
            AppCompatImageView itemSignSuccessTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignSuccessTick == null) {
                break missingId;
            }

            id = R.id.item_sign_title_text;
            AppCompatTextView itemSignTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSignTitleText == null) {
                break missingId;
            }

            return new ItemSignInBinding((ConstraintLayout) rootView, itemSignBg, itemSignGroup,
                    itemSignRateText, itemSignRewardImage, itemSignLayout, itemSignSuccessBg,
                    itemSignSuccessTick, itemSignTitleText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
