/*
 * Abstract binding for the list_item_room_more row, with left and right icons, a title, a subtitle
 * and an arrow image. A subclass hands the views to the protected constructor, which stores them
 * as final fields. The static inflate methods build the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class RoomMoreItemBinding extends ViewDataBinding {
    public final AppCompatImageView arrowImage;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive as left icon, title, right icon, arrow, then subtitle. The two ImageView
     * parameters and the two AppCompatTextView parameters share types, so swapped arguments still
     * compile.
     */
    protected RoomMoreItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconLeft, AppCompatTextView titleText, ImageView iconRight, AppCompatImageView arrowImage, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.titleText = titleText;
        this.iconRight = iconRight;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
    }

    public static RoomMoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomMoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (RoomMoreItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_room_more, viewGroup, attachToParent, component);
    }
}
