/*
 * Gives typed access to the image, container, count text and avatar views of the
 * view_full_service_banner_lucky_red_bag layout. Callers use inflate, which supplies the default
 * data binding component. inflateWithOptions performs the inflation and the cast, and the
 * constructor stores each view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class LuckyRedBagBannerBinding extends ViewDataBinding {

    public final RoundedImageView bagAvatar;
    public final LinearLayoutCompat bagContainer;
    public final AppCompatTextView bagCountText;
    public final ImageView bagImage;

    /**
     * Parameter order (image, container, count text, avatar) differs from field order, so a
     * subclass must pass views by parameter position.
     */
    protected LuckyRedBagBannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView bagImage, LinearLayoutCompat bagContainer, AppCompatTextView bagCountText, RoundedImageView bagAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.bagImage = bagImage;
        this.bagContainer = bagContainer;
        this.bagCountText = bagCountText;
        this.bagAvatar = bagAvatar;
    }

    @Deprecated
    public static LuckyRedBagBannerBinding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // If the binding class registered for this layout differs from this type, the cast fails
        // with ClassCastException.
        return (LuckyRedBagBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_lucky_red_bag, parent, attachToParent, bindingComponent);
    }

    public static LuckyRedBagBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
