/*
 * Binds the dialog_activity_banner layout, a ConstraintLayout root holding a
 * PurchaseActivitiesBanner, a CheckBox and a close image. inflate creates the root view,
 * optionally attaches it, and passes it to bind. bind looks up each child by id and then calls the
 * private constructor, which stores the four views in final fields. If any child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class DialogActivityBannerBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner bannerView;
    @NonNull
    public final android.widget.CheckBox bannerCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;

    private DialogActivityBannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner bannerView, @NonNull android.widget.CheckBox bannerCheckBox, @NonNull androidx.appcompat.widget.AppCompatImageView closeImageView) {
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.bannerCheckBox = bannerCheckBox;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, then adds the view by hand, so bind receives the
        // layout root itself rather than the parent that a true flag would return.
        View root = inflater.inflate(R.layout.dialog_activity_banner, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null, this throws NullPointerException, so
            // callers asking to attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of the labeled block leaves
        // id naming the first missing view. For example, if the CheckBox is absent, id stays
        // activity_banner_cb and the close image is never searched.
        missingId: {
            id = R.id.activity_banner;
            com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.activity_banner_cb;
            android.widget.CheckBox bannerCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (bannerCheckBox == null) {
                break missingId;
            }
            id = R.id.activity_banner_close;
            androidx.appcompat.widget.AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a layout whose root is another type throws
            // ClassCastException.
            return new DialogActivityBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bannerView, bannerCheckBox, closeImageView);
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
