/*
 * Declares the base binding for the item_hot_room layout and publishes thirteen of its views as
 * public final fields, set once by a subclass constructor. Among them are image views, layouts and
 * custom widgets such as an SVGAImageView and a StackLayout. The two inflate methods build such a
 * binding from the layout through inflateInternal, the shorter one using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView;
import com.pelridor.selnerex.ui.widget.StackLayout;
import com.pelridor.selnerex.ui.widget.VideoTypeIcon;

public abstract class HotRoomBinding extends ViewDataBinding {
    public final AppCompatImageView firstImageView;

    public final AppCompatImageView secondImageView;

    public final FrameLayout containerLayout;

    public final CorneredImageView cornerImageView;

    public final LinearLayoutCompat infoLayout;

    public final AppCompatImageView thirdImageView;

    public final AppCompatImageView fourthImageView;

    public final StackLayout stackLayout;

    public final SVGAImageView svgaImageView;

    public final RoomOnlineNumTipsView onlineNumTipsView;

    public final AppCompatTextView textView;

    public final CountryIconTextView countryIconTextView;

    public final VideoTypeIcon videoTypeIcon;

    /**
     * Fields are assigned by name, not position. The parameter order is first and second image
     * views, container and cornered image, info layout, third and fourth image views, then the
     * rest. A subclass must keep that order or a view lands in the wrong field.
     */
    protected HotRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView firstImageView, AppCompatImageView secondImageView,
            FrameLayout containerLayout, CorneredImageView cornerImageView,
            LinearLayoutCompat infoLayout, AppCompatImageView thirdImageView,
            AppCompatImageView fourthImageView, StackLayout stackLayout,
            SVGAImageView svgaImageView, RoomOnlineNumTipsView onlineNumTipsView,
            AppCompatTextView textView, CountryIconTextView countryIconTextView,
            VideoTypeIcon videoTypeIcon) {
        // _localFieldCount is the number of observable fields the subclass tracks; it goes to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.containerLayout = containerLayout;
        this.cornerImageView = cornerImageView;
        this.infoLayout = infoLayout;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.stackLayout = stackLayout;
        this.svgaImageView = svgaImageView;
        this.onlineNumTipsView = onlineNumTipsView;
        this.textView = textView;
        this.countryIconTextView = countryIconTextView;
        this.videoTypeIcon = videoTypeIcon;
    }

    public static HotRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component the app set as default, or null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Inflates item_hot_room into root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<HotRoomBinding>inflateInternal(inflater, R.layout.item_hot_room, root, attachToRoot, component);
    }
}
