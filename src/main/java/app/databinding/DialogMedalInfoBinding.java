/*
 * Holds direct references to the views of the dialog_medal_info layout so callers can reach them
 * without lookups. A static inflate call builds the layout through the data binding runtime, which
 * creates the concrete subclass; that subclass calls the protected constructor with each view.
 * Every view field is final and set once in that constructor, so a binding stays tied to the one
 * layout instance it was created from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class DialogMedalInfoBinding extends ViewDataBinding {
    public final SVGAImageView caltaDor;
    public final ImageView topLeftIcon;
    public final ImageView topRightIcon;
    public final ImageView closeIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final LinearLayout bottomLeftContainer;
    public final LinearLayout bottomRightContainer;
    public final AppCompatTextView titleText;
    public final LinearLayout contentContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView actionText;

    /**
     * Called by a generated subclass; localFieldCount tells the base class how many observable
     * fields it tracks, and each view argument is stored as given.
     */
    protected DialogMedalInfoBinding(Object component, View root, int localFieldCount,
                                     SVGAImageView caltaDor, ImageView topLeftIcon, ImageView topRightIcon,
                                     ImageView closeIcon, LinearLayout leftContainer, LinearLayout rightContainer,
                                     LinearLayout bottomLeftContainer, LinearLayout bottomRightContainer,
                                     AppCompatTextView titleText, LinearLayout contentContainer,
                                     AppCompatTextView subtitleText, AppCompatTextView actionText) {
        super(component, root, localFieldCount);
        this.caltaDor = caltaDor;
        this.topLeftIcon = topLeftIcon;
        this.topRightIcon = topRightIcon;
        this.closeIcon = closeIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bottomLeftContainer = bottomLeftContainer;
        this.bottomRightContainer = bottomRightContainer;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Passes DataBindingUtil's default component, so the caller needs no component of its own.
     */
    public static DialogMedalInfoBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMedalInfoBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root comes back detached, so the caller
        // must place it in a view hierarchy itself and the root's layout attributes are not
        // resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_medal_info, null, false, component);
    }
}
