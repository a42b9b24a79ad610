/*
 * Abstract data-binding base for an item layout with a CircleImageView, a CorneredImageView, two
 * other images, two DrawableTextViews and two container layouts, each stored as a public final
 * field. A subclass fills the fields through the protected constructor. Both inflate overloads go
 * to ViewDataBinding.inflateInternal with the item layout; the short form uses DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class PrinoLiaItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final CorneredImageView giftImage;
    public final ImageView iconImage;
    public final DrawableTextView nameText;
    public final LinearLayoutCompat container;
    public final AppCompatImageView badgeImage;
    public final DrawableTextView priceText;
    public final FrameLayout wrapper;

    /**
     * localFieldCount goes to ViewDataBinding as the count of locally observed fields. The views are stored
     * exactly as the subclass passes them.
     */
    protected PrinoLiaItemBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, CorneredImageView giftImage, ImageView iconImage, DrawableTextView nameText, LinearLayoutCompat container, AppCompatImageView badgeImage, DrawableTextView priceText, FrameLayout wrapper) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
        this.giftImage = giftImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.container = container;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.wrapper = wrapper;
    }

    public static PrinoLiaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The default component is null if none has been set, and it is passed on unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrinoLiaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal's generic result is checked against PrinoLiaItemBinding on return. It
        // throws ClassCastException if the layout maps to another binding class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_gift_wall_info, viewGroup, attachToParent, component);
    }
}
