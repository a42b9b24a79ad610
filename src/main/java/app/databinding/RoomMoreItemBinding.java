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

/**
 * Holds the views of list_item_room_more.
 */
public abstract class RoomMoreItemBinding extends ViewDataBinding {
    public final AppCompatImageView arrowImage;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Order is iconLeft, titleText, iconRight, arrowImage, subtitleText. Two ImageViews and two
     * AppCompatTextViews share types, so moving a parameter silently swaps views.
     */
    protected RoomMoreItemBinding(Object obj, View view, int i, ImageView imageView, AppCompatTextView appCompatTextView, ImageView imageView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.iconLeft = imageView;
        this.titleText = appCompatTextView;
        this.iconRight = imageView2;
        this.arrowImage = appCompatImageView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Same as the four-argument form, using the default DataBindingComponent.
     */
    public static RoomMoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on list_item_room_more being bound to this class.
     */
    @Deprecated
    public static RoomMoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (RoomMoreItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_room_more, viewGroup, attachToParent, obj);
    }
}
