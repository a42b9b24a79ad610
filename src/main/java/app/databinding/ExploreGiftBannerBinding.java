/*
 * Binds the gift banner item layout with direct view lookups instead of data binding. bind finds
 * the banner and two text views under the root ConstraintLayout and keeps them in final fields.
 * inflate creates the layout, adds it to the parent if asked, then delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ExploreGiftBannerBinding {
    public final Banner banner;

    public final AppCompatTextView moreTextView;

    public final AppCompatTextView titleTextView;

    private final ConstraintLayout rootView;

    private ExploreGiftBannerBinding(ConstraintLayout rootView, Banner banner,
            AppCompatTextView moreTextView, AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.banner = banner;
        this.moreTextView = moreTextView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExploreGiftBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; the view is
        // added by hand below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_explore_gift_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExploreGiftBannerBinding bind(View rootView) {
        int id;
        // Lookups run in the order banner, more, title. id is set before each one, so when a view
        // is null the block is left and the message names that id; for example, if only title is
        // absent, it names the title id.
        missingId: {
            id = R.id.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.more;
                AppCompatTextView moreTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (moreTextView != null) {
                    id = com.pelridor.selnerex.R.id.title;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException.
                        return new ExploreGiftBannerBinding((ConstraintLayout) rootView, banner, moreTextView, titleTextView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
