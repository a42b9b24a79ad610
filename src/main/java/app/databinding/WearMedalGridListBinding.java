/*
 * Abstract data-binding class for a grid item that holds two SVGA animation views, one for a medal
 * and one for a badge. inflate forwards DataBindingUtil's default component to
 * inflateWithComponent. Its inflateInternal call inflates R.layout.item_wear_medal_grid_list and
 * returns the layout's generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class WearMedalGridListBinding extends androidx.databinding.ViewDataBinding {
    public final SVGAImageView svgaMedal;
    public final SVGAImageView svgaBadge;

    /**
     * Both views share a type, so the concrete binding must pass the medal view before the badge
     * view, or the fields are swapped with no compile error.
     */
    protected WearMedalGridListBinding(Object bindingComponent, View root, int localFieldCount, SVGAImageView svgaMedal, SVGAImageView svgaBadge) {
        super(bindingComponent, root, localFieldCount);
        this.svgaMedal = svgaMedal;
        this.svgaBadge = svgaBadge;
    }

    public static WearMedalGridListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WearMedalGridListBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (WearMedalGridListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_wear_medal_grid_list, parent, attachToParent, component);
    }
}
