/*
 * Abstract data-binding class for a banner layout that exposes its avatar, image, text and wrapper
 * children as public final fields, set once in the constructor. inflate forwards DataBindingUtil's
 * default component to inflateWithComponent. There, inflateInternal inflates
 * R.layout.view_bomb_winners_banner and returns the layout's generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class BombWinnersBannerBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final LinearLayoutCompat wrapperLayout;
    public final AppCompatImageView iconImage;
    public final DrawableTextView tagView;
    public final AppCompatTextView titleText;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView subtitleText;
    public final VipExclusiveTextView vipNameText;
    public final AppCompatTextView countText;

    /**
     * Called by the concrete binding with views already found in the inflated tree. The fields are
     * final, so each reference is fixed for the binding's lifetime. localFieldCount tells the base
     * class how many observable fields it tracks.
     */
    protected BombWinnersBannerBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatarImage,
                                       AppCompatImageView badgeImage, LinearLayoutCompat wrapperLayout, AppCompatImageView iconImage,
                                       DrawableTextView tagView, AppCompatTextView titleText, AppCompatImageView closeIcon,
                                       AppCompatTextView subtitleText, VipExclusiveTextView vipNameText, AppCompatTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.wrapperLayout = wrapperLayout;
        this.iconImage = iconImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.vipNameText = vipNameText;
        this.countText = countText;
    }

    /**
     * parent, when non-null, supplies the root's layout params; attachToParent true also adds the
     * root to that parent.
     */
    public static BombWinnersBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BombWinnersBannerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal returns a plain ViewDataBinding, and the cast relies on the binding
        // generated for this layout id extending this class.
        return (BombWinnersBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bomb_winners_banner,
                parent, attachToParent, component);
    }
}
