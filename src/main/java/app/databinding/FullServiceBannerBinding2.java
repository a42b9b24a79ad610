/*
 * Abstract data-binding class for a banner layout that holds its root layout, rounded banner
 * image, turn icon and title. inflate supplies DataBindingUtil's default component to
 * inflateWithComponent. There, inflateInternal inflates R.layout.view_full_service_banner_turnable
 * and returns the layout's generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class FullServiceBannerBinding2 extends ViewDataBinding {
    /**
     * The layout's root container, exposed as a typed field alongside the base class's untyped
     * getRoot.
     */
    public final RelativeLayout rootLayout;
    public final RoundedImageView bannerImage;
    public final ImageView turnIcon;
    public final AppCompatTextView titleText;

    /**
     * The concrete binding supplies these views already cast, in this parameter order, after it
     * has found them in the inflated tree.
     */
    protected FullServiceBannerBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout,
                                        RoundedImageView bannerImage, ImageView turnIcon, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.turnIcon = turnIcon;
        this.titleText = titleText;
    }

    public static FullServiceBannerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FullServiceBannerBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (FullServiceBannerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_turnable,
                parent, attachToParent, component);
    }
}
