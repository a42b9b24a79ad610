/*
 * Holds an icon, a title and a marquee text view for one page of a room banner. inflate inflates
 * find_room_banner_page_item under the given parent through the data binding library and attaches
 * it only when attachToRoot is true. The protected constructor stores the three views in final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class FindRoomBannerItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final MarqueeTextView marqueeText;

    protected FindRoomBannerItemBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatImageView iconView, AppCompatTextView titleText,
                                        MarqueeTextView marqueeText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.marqueeText = marqueeText;
    }

    @Deprecated
    public static FindRoomBannerItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding wraps the item view itself, even when attachToRoot adds that view
        // to root.
        return (FindRoomBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.find_room_banner_page_item, root, attachToRoot, component);
    }

    public static FindRoomBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set
        // globally.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
