/*
 * Gives typed, final references to the five id-bearing views of the full-service banner layout. A
 * data-binding subclass fills them through the protected constructor, and inflate builds that
 * subclass into an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewFullServiceBannerBombEggBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final AppCompatButton actionButton;
    public final ImageView bannerImage;
    public final RelativeLayout container;
    public final AppCompatTextView titleText;

    /**
     * Parameters are positional; the avatar comes first and the banner image last. The other
     * arguments have distinct types, so a swapped pair fails to compile.
     */
    protected ViewFullServiceBannerBombEggBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatar, RelativeLayout container, AppCompatTextView titleText, AppCompatButton actionButton, ImageView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
    }

    /**
     * With attachToParent true the root is added to parent immediately. With false, parent only
     * supplies layout parameters.
     */
    public static ViewFullServiceBannerBombEggBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFullServiceBannerBombEggBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Narrows the binding that inflateInternal creates for view_full_service_banner_bomb_egg
        // to this type.
        return (ViewFullServiceBannerBombEggBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_bomb_egg, parent, attachToParent, component);
    }
}
