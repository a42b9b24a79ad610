/*
 * Binds the explore-all banner fragment layout without data binding. bind looks up four required
 * children by id under the given view and wraps them, with that view as the ConstraintLayout root,
 * in a holder whose fields are all final. inflate creates the layout, adds it to the parent itself
 * when asked, and then calls bind, so both entry points end in the same lookup and the same
 * failure when a view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;

public final class ExploreAllBannerBinding {
    public final AppCompatImageView backIcon;
    public final MagicIndicator magicIndicator;
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final ViewPager2 viewPager;

    private ExploreAllBannerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MagicIndicator magicIndicator, AppCompatTextView appCompatTextView, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.backIcon = appCompatImageView;
        this.magicIndicator = magicIndicator;
        this.title = appCompatTextView;
        this.viewPager = viewPager2;
    }

    public static ExploreAllBannerBinding bind(View view) {
        // i always holds the id being looked up, so the exception below names the first view not
        // found. For example, if title is missing, i was set to the title id just before the
        // failed lookup, and the message reports its resource name.
        int i = com.pelridor.selnerex.R.id.backIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.backIcon);
        if (appCompatImageView != null) {
            i = com.pelridor.selnerex.R.id.magicIndicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.magicIndicator);
            if (magicIndicator != null) {
                i = com.pelridor.selnerex.R.id.title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.title);
                if (appCompatTextView != null) {
                    i = com.pelridor.selnerex.R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, com.pelridor.selnerex.R.id.viewPager);
                    if (viewPager2 != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ExploreAllBannerBinding((ConstraintLayout) view, appCompatImageView, magicIndicator, appCompatTextView, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ExploreAllBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the new view rather than the parent, and bind
        // needs the new view; the parent still supplies layout params for the root.
        View inflate = layoutInflater.inflate(com.pelridor.selnerex.R.layout.fragment_explore_all_banner, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
