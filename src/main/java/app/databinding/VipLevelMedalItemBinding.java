/*
 * Declares a base binding with three public final views, a FrameLayout container, an
 * AppCompatImageView and a VipLevelMedalView, set once by a subclass constructor. It has no
 * inflate method, so instances come only from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

import androidx.databinding.ViewDataBinding;

public abstract class VipLevelMedalItemBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final AppCompatImageView badgeImageView;

    public final VipLevelMedalView medalView;

    protected VipLevelMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, AppCompatImageView badgeImageView, VipLevelMedalView medalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.badgeImageView = badgeImageView;
        this.medalView = medalView;
    }
}
