/*
 * Binds the dialog_sheet_bottom_room_details layout, exposing its header views, the tab indicator
 * and the ViewPager for the detail pages as final fields. inflate hands off to
 * inflateWithComponent, which asks the data binding runtime to inflate the layout and build the
 * subclass registered for it; that subclass passes each view into the protected constructor.
 * Nothing here sets view content, so callers fill the views and set up the pager and indicator
 * after inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public abstract class DialogSheetBottomRoomDetailsBinding extends ViewDataBinding {
    public final AppCompatImageView indicatorIcon;
    public final MagicIndicator magicIndicator;
    public final CorneredImageView roomCover;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView priceText;
    public final AppCompatTextView countText;
    public final FrameLayout pageContainer;
    public final ViewPager detailsPager;

    /**
     * Each view argument is stored unchanged; the base constructor receives the component, the
     * root and the count of observable fields the subclass tracks.
     */
    protected DialogSheetBottomRoomDetailsBinding(Object component, View root, int localFieldCount,
                                                  AppCompatImageView indicatorIcon, MagicIndicator magicIndicator,
                                                  CorneredImageView roomCover, ConstraintLayout headerLayout,
                                                  AppCompatTextView titleText, AppCompatTextView subtitleText,
                                                  AppCompatImageView arrowIcon, AppCompatTextView priceText,
                                                  AppCompatTextView countText, FrameLayout pageContainer,
                                                  ViewPager detailsPager) {
        super(component, root, localFieldCount);
        this.indicatorIcon = indicatorIcon;
        this.magicIndicator = magicIndicator;
        this.roomCover = roomCover;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.priceText = priceText;
        this.countText = countText;
        this.pageContainer = pageContainer;
        this.detailsPager = detailsPager;
    }

    /**
     * Shortcut that supplies DataBindingUtil's default component, so callers without a custom
     * component can inflate directly.
     */
    public static DialogSheetBottomRoomDetailsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSheetBottomRoomDetailsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent and
        // the caller decides where it goes in a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_room_details, null, false, component);
    }
}
