/*
 * View binding, not data binding, for the explore banner item layout: it finds a Banner, a more
 * text and a title layout under a ConstraintLayout root. bind looks each view up in turn and
 * either builds the holder or throws an exception naming the first missing id. inflate inflates
 * the layout and then calls bind. There is no dirty state or rebinding, only the stored
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ExploreBannerBinding {

    public final Banner banner;
    public final AppCompatTextView moreText;
    public final LinearLayoutCompat titleLayout;
    private final ConstraintLayout rootView;

    private ExploreBannerBinding(ConstraintLayout rootView, Banner banner, AppCompatTextView moreText, LinearLayoutCompat titleLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.moreText = moreText;
        this.titleLayout = titleLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * viewId is updated before each lookup so that, on failure, it names the view that was
     * missing; if the banner is found but the more text is not, the message names R.id.more.
     */
    public static ExploreBannerBinding bind(View v) {
        int viewId;

        viewId = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(v, R.id.banner);
        if (banner != null) {

            viewId = R.id.more;
            AppCompatTextView moreText = (AppCompatTextView) ViewBindings.findChildViewById(v, R.id.more);
            if (moreText != null) {

                viewId = com.pelridor.selnerex.R.id.title;
                LinearLayoutCompat titleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(v, com.pelridor.selnerex.R.id.title);
                if (titleLayout != null) {
                    // The root v itself must be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException even when all three children are found.
                    return new ExploreBannerBinding((ConstraintLayout) v, banner, moreText, titleLayout);
                }
            }
        }

        String resourceName = v.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExploreBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent for layout parameters but never attaches the view.
        // Attaching happens below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_explore_activity_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
