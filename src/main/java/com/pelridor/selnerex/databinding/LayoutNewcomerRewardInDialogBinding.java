/*
 * Binds the newcomer reward dialog by finding eight required child views under a root
 * ConstraintLayout and holding them, with the root, in final fields. inflate builds the layout
 * from resources, optionally adds it to a parent, and hands the result to bind. bind checks each
 * child in turn and throws a NullPointerException naming the first ID it cannot find. The root is
 * exposed both through getRoot and as contentLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public final class LayoutNewcomerRewardInDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView newcomerBgImage;

    @NonNull
    public final AppCompatTextView newcomerBtn;

    @NonNull
    public final RecyclerView newcomerRecycler;

    @NonNull
    public final Group newcomerRewardGroup;

    @NonNull
    public final AppCompatImageView newcomerRewardTitleImage;

    @NonNull
    public final AppCompatTextView newcomerSuccessText;

    @NonNull
    public final SVGAImageView newcomerSvg;

    @NonNull
    public final AppCompatTextView newcomerText;

    /**
     * contentLayout comes last here, unlike in the field order; bind passes the same root view as
     * both the first and the last argument.
     */
    private LayoutNewcomerRewardInDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView newcomerBgImage, @NonNull AppCompatTextView newcomerBtn,
            @NonNull RecyclerView newcomerRecycler, @NonNull Group newcomerRewardGroup,
            @NonNull AppCompatImageView newcomerRewardTitleImage,
            @NonNull AppCompatTextView newcomerSuccessText, @NonNull SVGAImageView newcomerSvg,
            @NonNull AppCompatTextView newcomerText, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;

        this.newcomerBgImage = newcomerBgImage;

        this.newcomerBtn = newcomerBtn;

        this.newcomerRecycler = newcomerRecycler;

        this.newcomerRewardGroup = newcomerRewardGroup;

        this.newcomerRewardTitleImage = newcomerRewardTitleImage;

        this.newcomerSuccessText = newcomerSuccessText;

        this.newcomerSvg = newcomerSvg;

        this.newcomerText = newcomerText;

        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewcomerRewardInDialogBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing view's
        // ID, which the code after the block turns into a resource name.
        missingId: {
            id = R.id.newcomer_bg_image;
            AppCompatImageView newcomerBgImage = ViewBindings.findChildViewById(view, id);
            if (newcomerBgImage == null) {
                break missingId;
            }

            id = R.id.newcomer_btn;
            AppCompatTextView newcomerBtn = ViewBindings.findChildViewById(view, id);
            if (newcomerBtn == null) {
                break missingId;
            }

            id = R.id.newcomer_recycler;
            RecyclerView newcomerRecycler = ViewBindings.findChildViewById(view, id);
            if (newcomerRecycler == null) {
                break missingId;
            }

            // The constraint Group is looked up like any other view and must be present as well.
            id = R.id.newcomer_reward_group;
            Group newcomerRewardGroup = ViewBindings.findChildViewById(view, id);
            if (newcomerRewardGroup == null) {
                break missingId;
            }

            id = R.id.newcomer_reward_title_image;
            AppCompatImageView newcomerRewardTitleImage = ViewBindings.findChildViewById(view, id);
            if (newcomerRewardTitleImage == null) {
                break missingId;
            }

            id = R.id.newcomer_success_text;
            AppCompatTextView newcomerSuccessText = ViewBindings.findChildViewById(view, id);
            if (newcomerSuccessText == null) {
                break missingId;
            }

            id = R.id.newcomer_svg;
            SVGAImageView newcomerSvg = ViewBindings.findChildViewById(view, id);
            if (newcomerSvg == null) {
                break missingId;
            }

            id = R.id.newcomer_text;
            AppCompatTextView newcomerText = ViewBindings.findChildViewById(view, id);
            if (newcomerText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it never takes the missing-ID path.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            return new LayoutNewcomerRewardInDialogBinding((ConstraintLayout) view, newcomerBgImage,
                    newcomerBtn, newcomerRecycler, newcomerRewardGroup, newcomerRewardTitleImage,
                    newcomerSuccessText, newcomerSvg, newcomerText, contentLayout);
        }
        // For example, with newcomer_svg absent, id holds R.id.newcomer_svg and the message ends
        // with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutNewcomerRewardInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewcomerRewardInDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and inflate
        // returns the new root itself, which is what bind needs; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.layout_newcomer_reward_in_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
