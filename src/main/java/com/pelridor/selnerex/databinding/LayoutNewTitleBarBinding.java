/*
 * Binds the title bar layout by finding its back, share, title and subtitle views under a given
 * root and holding them in final fields. bind checks each required child in turn and stops at the
 * first one that is absent, putting its resource name into a NullPointerException message. The
 * root view serves as both rootLayout and contentLayout.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class LayoutNewTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final AppCompatTextView subTitleTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    private LayoutNewTitleBarBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivShare,
            @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView subTitleTextView) {
        this.rootLayout = rootLayout;

        this.ivBack = ivBack;

        this.ivShare = ivShare;

        this.contentLayout = contentLayout;

        this.titleTextView = titleTextView;

        this.subTitleTextView = subTitleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewTitleBarBinding bind(@NonNull View view) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the ID of the missing
        // view, so the code after the block can name it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(view, id);
            if (ivShare == null) {
                break missingId;
            }

            // contentLayout is the root view itself, cast rather than looked up, so it can never
            // take the missing-ID path.
            RelativeLayout contentLayout = (RelativeLayout) view;

            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The subtitle is found by tv_sub_title, the one ID here whose name does not match its
            // field.
            id = R.id.tv_sub_title;
            AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(view, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            return new LayoutNewTitleBarBinding((RelativeLayout) view, ivBack, ivShare,
                    contentLayout, titleTextView, subTitleTextView);
        }
        // Reached only through a break. For example, if iv_share is absent, id is R.id.iv_share
        // and the message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
