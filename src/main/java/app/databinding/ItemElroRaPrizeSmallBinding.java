/*
 * Exposes the image, container, prize icon, prize name and prize count views of a small prize item
 * inflated through data binding. The views come from the item_gift_bomb_prize_small layout
 * resource, so edits to that layout change these fields. The short inflate forwards to the
 * deprecated overload with the default component, passing the parent and the attach flag
 * unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class ItemElroRaPrizeSmallBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final FrameLayout container;
    public final DrawableTextView prizeCountText;
    public final AppCompatImageView prizeIcon;
    public final DrawableSizeMutableTextView prizeNameText;

    public static ItemElroRaPrizeSmallBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemElroRaPrizeSmallBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_bomb_prize_small, group, attach, component);
    }

    /**
     * The argument order differs from the field order. The concrete subclass must pass image,
     * container, name, icon and count in exactly this order; swapping the two image views still
     * compiles.
     */
    protected ItemElroRaPrizeSmallBinding(Object component, View root, int localFieldCount, AppCompatImageView image, FrameLayout container, DrawableSizeMutableTextView prizeNameText, AppCompatImageView prizeIcon, DrawableTextView prizeCountText) {
        super(component, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.prizeNameText = prizeNameText;
        this.prizeIcon = prizeIcon;
        this.prizeCountText = prizeCountText;
    }
}
