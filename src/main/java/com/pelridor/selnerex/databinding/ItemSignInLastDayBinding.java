/*
 * Holds typed references to the children of the item_sign_in_last_day layout, whose root is a
 * ConstraintLayout holding image views, text views and a Group. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each child by id in a fixed order
 * and either returns a binding that holds all nine children or throws an exception that names the
 * first id it could not find. The constructor is private and reached only from bind after every
 * lookup has succeeded, so every field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ItemSignInLastDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView background;
    @NonNull
    public final AppCompatImageView coinImage;
    @NonNull
    public final AppCompatTextView coinText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView rewardImage;
    @NonNull
    public final AppCompatImageView successBackground;
    @NonNull
    public final AppCompatImageView successTick;
    @NonNull
    public final AppCompatTextView titleText;

    private ItemSignInLastDayBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView background,
            @NonNull AppCompatImageView coinImage, @NonNull AppCompatTextView coinText,
            @NonNull AppCompatTextView descText, @NonNull Group group, @NonNull AppCompatImageView rewardImage,
            @NonNull AppCompatImageView successBackground, @NonNull AppCompatImageView successTick,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.coinImage = coinImage;
        this.coinText = coinText;
        this.descText = descText;
        this.group = group;
        this.rewardImage = rewardImage;
        this.successBackground = successBackground;
        this.successTick = successTick;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSignInLastDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root and not
        // parent; parent only supplies layout parameters here. Attaching by hand afterwards keeps
        // root pointing at the layout root. If attachToParent is true while parent is null,
        // addView is called on null and throws NullPointerException.
        View root = inflater.inflate(R.layout.item_sign_in_last_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignInLastDayBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block. Each failed lookup breaks out with id still holding the id it just
        // searched for, so the code after the block reports exactly that view. The success path
        // returns from inside the block and never reaches the throw. For example, if
        // item_sign_group is absent, the first four lookups succeed, id is left as
        // R.id.item_sign_group, and the break skips the remaining lookups.
        missingId: {
            id = R.id.item_sign_bg;
            AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.item_sign_coin_image;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.item_sign_coin_text;
            AppCompatTextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.item_sign_desc_text;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.item_sign_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.item_sign_reward_image;
            AppCompatImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.item_sign_success_bg;
            AppCompatImageView successBackground = ViewBindings.findChildViewById(rootView, id);
            if (successBackground == null) {
                break missingId;
            }

            id = R.id.item_sign_success_tick;
            AppCompatImageView successTick = ViewBindings.findChildViewById(rootView, id);
            if (successTick == null) {
                break missingId;
            }

            id = R.id.item_sign_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new ItemSignInLastDayBinding((ConstraintLayout) rootView, background, coinImage, coinText,
                    descText, group, rewardImage, successBackground, successTick, titleText);
        }
        // Turns the numeric id into its resource name (package:type/entry) so the exception text
        // is readable; getResourceName throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
