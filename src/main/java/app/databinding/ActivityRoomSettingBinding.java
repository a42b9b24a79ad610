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
     * Arguments follow layout order: toolBar, titleText, backIcon, moreIcon, fragmentContainer,
     * then the mic, speaker, seat, lock, theme, music, gift, game and rank rows, the bottom frames
     * and the setting row. This differs from field declaration order. Eighteen AppCompatTextView,
     * ten FrameLayout and five ImageView arguments share types, so a misordered call still
     * compiles but puts text or click handling on the wrong row. Keep the assignments below in
     * step with every call.
     */
    protected ActivityRoomSettingBinding(Object obj, View view, int i, AppToolBar appToolBar, AppCompatTextView appCompatTextView, ImageView imageView, ImageView imageView2, FragmentContainerView fragmentContainerView, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, View view2, AppCompatTextView appCompatTextView3, RelativeLayout relativeLayout, ImageView imageView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, FrameLayout frameLayout2, AppCompatTextView appCompatTextView6, FrameLayout frameLayout3, AppCompatTextView appCompatTextView7, View view3, Group group, AppCompatTextView appCompatTextView8, FrameLayout frameLayout4, CorneredImageView corneredImageView, AppCompatTextView appCompatTextView9, FrameLayout frameLayout5, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, FrameLayout frameLayout6, AppCompatTextView appCompatTextView12, FrameLayout frameLayout7, AppCompatTextView appCompatTextView13, FrameLayout frameLayout8, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, FrameLayout frameLayout9, FrameLayout frameLayout10, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView4, AppCompatTextView appCompatTextView18, ImageView imageView5) {
        super(obj, view, i);
        this.toolBar = appToolBar;
        this.titleText = appCompatTextView;
        this.backIcon = imageView;
        this.moreIcon = imageView2;
        this.fragmentContainer = fragmentContainerView;
        this.micFrame = frameLayout;
        this.micText = appCompatTextView2;
        // micDivider and lockDivider are typed as plain View, so only View methods are available
        // on them.
        this.micDivider = view2;
        this.speakerText = appCompatTextView3;
        this.speakerRow = relativeLayout;
        this.speakerIcon = imageView3;
        this.seatText = appCompatTextView4;
        this.seatCountText = appCompatTextView5;
        this.seatFrame = frameLayout2;
        this.lockText = appCompatTextView6;
        this.lockFrame = frameLayout3;
        this.lockLabel = appCompatTextView7;
        this.lockDivider = view3;
        // lockGroup is a ConstraintLayout Group. Changing its visibility also changes the
        // visibility of every view it references.
        this.lockGroup = group;
        this.lockCountText = appCompatTextView8;
        this.themeFrame = frameLayout4;
        this.themeImage = corneredImageView;
        this.themeText = appCompatTextView9;
        this.musicFrame = frameLayout5;
        this.musicText = appCompatTextView10;
        this.musicCountText = appCompatTextView11;
        this.giftFrame = frameLayout6;
        this.giftText = appCompatTextView12;
        this.gameFrame = frameLayout7;
        this.gameText = appCompatTextView13;
        this.rankFrame = frameLayout8;
        this.rankText = appCompatTextView14;
        this.rankCountText = appCompatTextView15;
        this.bottomFrame = frameLayout9;
        this.bottomFrameTwo = frameLayout10;
        this.bottomTextOne = appCompatTextView16;
        this.bottomTextTwo = appCompatTextView17;
        this.settingRow = relativeLayout2;
        this.settingRowTwo = relativeLayout3;
        this.settingIcon = imageView4;
        this.settingText = appCompatTextView18;
        this.settingArrow = imageView5;
    }

    /**
     * Inflates with no parent, so the root's XML layout params take effect only after the view is
     * added to a container.
     */
    public static ActivityRoomSettingBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate, but with an explicit component instead of DataBindingUtil's default.
     */
    @Deprecated
    public static ActivityRoomSettingBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActivityRoomSettingBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.activity_room_setting, null, false, component);
    }
}
