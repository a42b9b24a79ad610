/*
 * Exposes the banner image and the SVGA animation view of the cell_hot_top_banner layout as
 * fields. inflate passes the default data binding component to inflateWithOptions.
 * inflateWithOptions inflates the layout through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class HotTopBannerBinding extends ViewDataBinding {

    public final CorneredImageView bannerImage;
    public final SVGAImageView svgaImage;

    protected HotTopBannerBinding(Object bindingComponent, View root, int localFieldCount, CorneredImageView bannerImage, SVGAImageView svgaImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.svgaImage = svgaImage;
    }

    @Deprecated
    public static HotTopBannerBinding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // If attachToParent is true, the root is added to parent. Either way, a non-null parent
        // supplies the layout params for the root.
        return (HotTopBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_hot_top_banner, parent, attachToParent, bindingComponent);
    }

    public static HotTopBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
