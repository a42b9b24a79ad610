/*
 * Wraps a constraint-layout root and its three required children, a purchase-activity banner, a
 * check box and a close image, each found by id with view binding lookups. Both inflate overloads
 * end in bind. If a child is missing, bind throws a NullPointerException naming the first missing
 * id rather than returning a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

public final class DialogActivityBannerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PurchaseActivitiesBanner banner;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView closeButton;

    private DialogActivityBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull PurchaseActivitiesBanner banner, @NonNull CheckBox checkBox,
            @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.banner = banner;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Attaching is
        // done afterwards by addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_activity_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityBannerBinding bind(@NonNull View rootView) {
        // Holds the id checked last, so after a break it names exactly the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.activity_banner;
            // Lookups run in the order banner, check box, close button. For example, if the check
            // box is absent, id still holds activity_banner_cb when the block is left, and that
            // name goes into the exception.
            PurchaseActivitiesBanner banner = (PurchaseActivitiesBanner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.activity_banner_cb;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.activity_banner_close;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view error.
            return new DialogActivityBannerBinding((ConstraintLayout) rootView, banner, checkBox,
                    closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
