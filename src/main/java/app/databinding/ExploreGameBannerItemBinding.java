/*
 * Binds a game banner item layout the same way as a plain view binding. bind finds the banner and
 * the two text views by id and fails on the first one missing. inflate creates the layout, adds it
 * to the parent when asked, and then binds the created view.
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

public final class ExploreGameBannerItemBinding {
    public final Banner banner;
    public final AppCompatTextView moreText;
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleText;

    private ExploreGameBannerItemBinding(ConstraintLayout rootView, Banner banner, AppCompatTextView moreText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.banner = banner;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    public static ExploreGameBannerItemBinding bind(View rootView) {
        // Lookups run in the order banner, more, title, and i is updated before each one, so the
        // NullPointerException carries the id of the view that returned null.
        int i = com.pelridor.selnerex.R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, com.pelridor.selnerex.R.id.banner);
        if (banner != null) {
            i = com.pelridor.selnerex.R.id.more;
            AppCompatTextView moreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.pelridor.selnerex.R.id.more);
            if (moreText != null) {
                i = com.pelridor.selnerex.R.id.title;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.pelridor.selnerex.R.id.title);
                if (titleText != null) {
                    return new ExploreGameBannerItemBinding((ConstraintLayout) rootView, banner, moreText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ExploreGameBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Adding the view is done separately so that
        // bind receives the item root and not the parent. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(com.pelridor.selnerex.R.layout.item_explore_game_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
