/*
 * Exposes the views of the pager_couple_room_info layout: a floating effect view, a
 * color-switchable image, a button, the room name, a container and a cover image. The short
 * inflate supplies the default binding component to the deprecated overload, which inflates with
 * the given parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;

public abstract class PagerCoupleRoomInfoBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final FrameLayout container;
    public final ColorSwitchableImageView colorImage;
    public final AppCompatImageView coverImage;
    public final FloatingEffectView effectView;
    public final DrawableSizeMutableTextView roomName;

    /**
     * The root is attached to group only when attach is true; either way, a non-null group sets
     * the root's layout params.
     */
    public static PagerCoupleRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerCoupleRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pager_couple_room_info, group, attach, component);
    }

    /**
     * The concrete binding must pass the views in this parameter order, effect view first and
     * cover image last; nothing else is done with them here.
     */
    protected PagerCoupleRoomInfoBinding(Object component, View root, int localFieldCount, FloatingEffectView effectView, ColorSwitchableImageView colorImage, AppCompatButton button, DrawableSizeMutableTextView roomName, FrameLayout container, AppCompatImageView coverImage) {
        super(component, root, localFieldCount);
        this.effectView = effectView;
        this.colorImage = colorImage;
        this.button = button;
        this.roomName = roomName;
        this.container = container;
        this.coverImage = coverImage;
    }
}
