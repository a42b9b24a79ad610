/*
 * Holds typed, final references to the views of the room settings screen, so callers use fields
 * instead of looking views up by id. A concrete subclass hands every view to the protected
 * constructor, which stores each one in its field. The static inflate methods build that subclass
 * through the data binding library's inflateInternal and narrow the result to this type. The class
 * has no variables and no binding logic of its own; it only fixes which views exist and their
 * classes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * Binding for activity_room_setting, holding the 41 views with ids. The layout is reached through
 * com.pelridor.selnerex.R because this file imports no R class.
 */
public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned only in the constructor, so a binding's view references
     * never change after it is built. The declaration order here does not follow the constructor's
     * parameter order.
     */
    public final FrameLayout bottomFrame;
    public final FrameLayout bottomFrameTwo;
    public final AppCompatTextView bottomTextOne;
    public final AppCompatTextView bottomTextTwo;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout gameFrame;
    public final AppCompatTextView gameText;
    public final FrameLayout giftFrame;
    public final AppCompatTextView giftText;
    public final ImageView moreIcon;
    public final AppCompatTextView musicCountText;
    public final FrameLayout musicFrame;
    public final AppCompatTextView musicText;
    public final View lockDivider;
    public final ImageView backIcon;
    public final FrameLayout micFrame;
    public final View micDivider;
    public final FrameLayout lockFrame;
    public final AppCompatTextView lockLabel;
    public final AppCompatTextView lockText;
    /**
     * A ConstraintLayout Group changes the visibility of every view it references in the layout
     * XML. Toggling it shows or hides those views together, so setting one member's visibility
     * alone can be overridden by the group.
     */
    public final Group lockGroup;
    public final AppCompatTextView lockCountText;
    public final AppCompatTextView micText;
    public final AppCompatTextView rankText;
    public final AppCompatTextView rankCountText;
    public final FrameLayout rankFrame;
    public final FrameLayout seatFrame;
    public final AppCompatTextView seatText;
    public final RelativeLayout settingRow;
    public final RelativeLayout settingRowTwo;
    public final AppCompatTextView speakerText;
    public final RelativeLayout speakerRow;
    public final FrameLayout themeFrame;
    public final CorneredImageView themeImage;
    public final AppCompatTextView themeText;
    public final ImageView settingArrow;
    public final ImageView settingIcon;
    public final ImageView speakerIcon;
    public final AppCompatTextView settingText;
    public final AppCompatTextView seatCountText;
    public final AppCompatTextView titleText;
    public final AppToolBar toolBar;

    /**
     * Views arrive by position, and many parameters share a type, such as the many
     * AppCompatTextView and FrameLayout arguments. A subclass that passes two of them in swapped
     * order still compiles but binds the wrong views. localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected ActivityRoomSettingBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolBar, AppCompatTextView titleText, ImageView backIcon, ImageView moreIcon, FragmentContainerView fragmentContainer, FrameLayout micFrame, AppCompatTextView micText, View micDivider, AppCompatTextView speakerText, RelativeLayout speakerRow, ImageView speakerIcon, AppCompatTextView seatText, AppCompatTextView seatCountText, FrameLayout seatFrame, AppCompatTextView lockText, FrameLayout lockFrame, AppCompatTextView lockLabel, View lockDivider, Group lockGroup, AppCompatTextView lockCountText, FrameLayout themeFrame, CorneredImageView themeImage, AppCompatTextView themeText, FrameLayout musicFrame, AppCompatTextView musicText, AppCompatTextView musicCountText, FrameLayout giftFrame, AppCompatTextView giftText, FrameLayout gameFrame, AppCompatTextView gameText, FrameLayout rankFrame, AppCompatTextView rankText, AppCompatTextView rankCountText, FrameLayout bottomFrame, FrameLayout bottomFrameTwo, AppCompatTextView bottomTextOne, AppCompatTextView bottomTextTwo, RelativeLayout settingRow, RelativeLayout settingRowTwo, ImageView settingIcon, AppCompatTextView settingText, ImageView settingArrow) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.fragmentContainer = fragmentContainer;
        this.micFrame = micFrame;
        this.micText = micText;
        this.micDivider = micDivider;
        this.speakerText = speakerText;
        this.speakerRow = speakerRow;
        this.speakerIcon = speakerIcon;
        this.seatText = seatText;
        this.seatCountText = seatCountText;
        this.seatFrame = seatFrame;
        this.lockText = lockText;
        this.lockFrame = lockFrame;
        this.lockLabel = lockLabel;
        this.lockDivider = lockDivider;
        this.lockGroup = lockGroup;
        this.lockCountText = lockCountText;
        this.themeFrame = themeFrame;
        this.themeImage = themeImage;
        this.themeText = themeText;
        this.musicFrame = musicFrame;
        this.musicText = musicText;
        this.musicCountText = musicCountText;
        this.giftFrame = giftFrame;
        this.giftText = giftText;
        this.gameFrame = gameFrame;
        this.gameText = gameText;
        this.rankFrame = rankFrame;
        this.rankText = rankText;
        this.rankCountText = rankCountText;
        this.bottomFrame = bottomFrame;
        this.bottomFrameTwo = bottomFrameTwo;
        this.bottomTextOne = bottomTextOne;
        this.bottomTextTwo = bottomTextTwo;
        this.settingRow = settingRow;
        this.settingRowTwo = settingRowTwo;
        this.settingIcon = settingIcon;
        this.settingText = settingText;
        this.settingArrow = settingArrow;
    }

    /**
     * Inflates with a null parent and no attach, so the root's layout_ attributes are not resolved
     * against any container, and the caller must add the returned root view itself. The component
     * passed on is the app-wide default from DataBindingUtil, which is null unless one was set.
     */
    public static ActivityRoomSettingBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomSettingBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // inflateInternal inflates activity_room_setting and returns the binding the library
        // creates for it; the cast narrows it to this abstract type. The component argument lets a
        // caller supply its own binding adapters instead of the default one.
        return (ActivityRoomSettingBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.activity_room_setting, null, false, component);
    }
}
