/*
 * Holds final references to the 38 views of the activity_room_setting layout and offers inflate
 * methods that build the binding from it. The one-argument inflate passes the default binding
 * component to the two-argument form. That form has ViewDataBinding.inflateInternal inflate the
 * layout with no parent and casts the binding it returns to this type. The root is left detached,
 * so the caller must place getRoot() in a window or parent itself.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
    /**
     * Set from the view with id app_tool_bar, slot 1 in ActivityRoomSettingBindingImpl's array.
     * AppToolBar comes from a library outside this package.
     */
    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final AppCompatTextView blacklistTextView;

    @NonNull
    public final ImageView charmSwitchImageView;

    @NonNull
    public final ImageView explainImageView;

    /**
     * A FragmentContainerView: fragments a FragmentManager adds to this view's id are shown inside
     * it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout micWhitelistCellContainer;

    @NonNull
    public final AppCompatTextView micWhitelistNumberTextView;

    /**
     * Typed as a plain View, so only View methods are available without a cast. It is mapped from
     * the no_admittance_list_cell_divide_line id, whose name differs from the field.
     */
    @NonNull
    public final View noAdmittanceListDivideLine;

    @NonNull
    public final AppCompatTextView noAdmittanceListTextView;

    /**
     * A RelativeLayout from open_chat_screen_container, slot 33. Its switch image and label are
     * the separate fields below, slots 35 and 34.
     */
    @NonNull
    public final RelativeLayout openChatScreenContainer;

    @NonNull
    public final ImageView openChatScreenSwitchImageView;

    @NonNull
    public final AppCompatTextView openChatScreenTextView;

    /**
     * Mapped from purchase_room_lock_text_view, slot 12.
     */
    @NonNull
    public final AppCompatTextView purchaseRoomLockTextView;

    @NonNull
    public final FrameLayout reportRoomContainer;

    @NonNull
    public final AppCompatTextView reportRoomTextView;

    /**
     * A FrameLayout from reset_charm_container, slot 31. Its text is resetCharmTextView, slot 32.
     */
    @NonNull
    public final FrameLayout resetCharmContainer;

    @NonNull
    public final AppCompatTextView resetCharmTextView;

    /**
     * Also a plain View. It comes from room_administrator_list_cell_divide_line, slot 26.
     */
    @NonNull
    public final View roomAdministratorListDivideLine;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references. A
     * referenced view's own visibility can be overridden when the Group is laid out again.
     */
    @NonNull
    public final Group roomAdministratorListGroup;

    @NonNull
    public final AppCompatTextView roomAdministratorListTextView;

    @NonNull
    public final FrameLayout roomAvatarCellContainer;

    /**
     * Mapped from the room_avatar_cornered_image_view id, slot 3, not from an id matching the
     * field name. Its type, CorneredImageView, is this project's own widget.
     */
    @NonNull
    public final CorneredImageView roomAvatarImageView;

    /**
     * Mapped from room_cost_content_text_view, slot 24.
     */
    @NonNull
    public final AppCompatTextView roomCostContentTextView;

    @NonNull
    public final FrameLayout roomLabelCellContainer;

    @NonNull
    public final AppCompatTextView roomLabelContentTextView;

    @NonNull
    public final AppCompatTextView roomLabelTitleTextView;

    /**
     * A FrameLayout, not a text view, mapped from room_member_fee_view, slot 23.
     */
    @NonNull
    public final FrameLayout roomMemberFeeView;

    /**
     * Mapped from room_microphone_seats_count_text_view, slot 7. It sits inside the
     * room_set_seats_cell_container row field, slot 6.
     */
    @NonNull
    public final AppCompatTextView roomMicrophoneSeatsCountTextView;

    @NonNull
    public final FrameLayout roomNameCellContainer;

    @NonNull
    public final AppCompatTextView roomNameTextView;

    @NonNull
    public final FrameLayout roomPasswordCellContainer;

    @NonNull
    public final AppCompatTextView roomPasswordTextView;

    /**
     * Mapped from the room_password_title_cell_container id, slot 10, even though it is typed as a
     * text view.
     */
    @NonNull
    public final AppCompatTextView roomPasswordTitleView;

    @NonNull
    public final FrameLayout roomSetSeatsCellContainer;

    /**
     * Mapped from room_theme_cell_container, slot 8. No text view of its own is kept.
     */
    @NonNull
    public final FrameLayout roomThemeCellContainer;

    @NonNull
    public final AppCompatTextView roomTopicTextView;

    /**
     * Mapped from title_text_view, slot 18, next to the explain and charm switch images at slots
     * 19 and 20.
     */
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * A RelativeLayout from toggle_charisma_cell_container, slot 17.
     */
    @NonNull
    public final RelativeLayout toggleCharismaCellContainer;

    /**
     * Parameters are in alphabetical order of field name, from appToolBar to
     * toggleCharismaCellContainer. They are positional, so swapping two arguments of the same type
     * compiles but wires the wrong view.
     */
    protected ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppToolBar appToolBar, AppCompatTextView blacklistTextView, ImageView charmSwitchImageView, ImageView explainImageView, FragmentContainerView fragmentContainer, FrameLayout micWhitelistCellContainer, AppCompatTextView micWhitelistNumberTextView, View noAdmittanceListDivideLine, AppCompatTextView noAdmittanceListTextView, RelativeLayout openChatScreenContainer, ImageView openChatScreenSwitchImageView, AppCompatTextView openChatScreenTextView, AppCompatTextView purchaseRoomLockTextView, FrameLayout reportRoomContainer, AppCompatTextView reportRoomTextView, FrameLayout resetCharmContainer, AppCompatTextView resetCharmTextView, View roomAdministratorListDivideLine, Group roomAdministratorListGroup, AppCompatTextView roomAdministratorListTextView, FrameLayout roomAvatarCellContainer, CorneredImageView roomAvatarImageView, AppCompatTextView roomCostContentTextView, FrameLayout roomLabelCellContainer, AppCompatTextView roomLabelContentTextView, AppCompatTextView roomLabelTitleTextView, FrameLayout roomMemberFeeView, AppCompatTextView roomMicrophoneSeatsCountTextView, FrameLayout roomNameCellContainer, AppCompatTextView roomNameTextView, FrameLayout roomPasswordCellContainer, AppCompatTextView roomPasswordTextView, AppCompatTextView roomPasswordTitleView, FrameLayout roomSetSeatsCellContainer, FrameLayout roomThemeCellContainer, AppCompatTextView roomTopicTextView, AppCompatTextView titleTextView, RelativeLayout toggleCharismaCellContainer) {
        // _localFieldCount tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.blacklistTextView = blacklistTextView;
        this.charmSwitchImageView = charmSwitchImageView;
        this.explainImageView = explainImageView;
        this.fragmentContainer = fragmentContainer;
        this.micWhitelistCellContainer = micWhitelistCellContainer;
        this.micWhitelistNumberTextView = micWhitelistNumberTextView;
        this.noAdmittanceListDivideLine = noAdmittanceListDivideLine;
        this.noAdmittanceListTextView = noAdmittanceListTextView;
        this.openChatScreenContainer = openChatScreenContainer;
        this.openChatScreenSwitchImageView = openChatScreenSwitchImageView;
        this.openChatScreenTextView = openChatScreenTextView;
        this.purchaseRoomLockTextView = purchaseRoomLockTextView;
        this.reportRoomContainer = reportRoomContainer;
        this.reportRoomTextView = reportRoomTextView;
        this.resetCharmContainer = resetCharmContainer;
        this.resetCharmTextView = resetCharmTextView;
        this.roomAdministratorListDivideLine = roomAdministratorListDivideLine;
        this.roomAdministratorListGroup = roomAdministratorListGroup;
        this.roomAdministratorListTextView = roomAdministratorListTextView;
        this.roomAvatarCellContainer = roomAvatarCellContainer;
        this.roomAvatarImageView = roomAvatarImageView;
        this.roomCostContentTextView = roomCostContentTextView;
        this.roomLabelCellContainer = roomLabelCellContainer;
        this.roomLabelContentTextView = roomLabelContentTextView;
        this.roomLabelTitleTextView = roomLabelTitleTextView;
        this.roomMemberFeeView = roomMemberFeeView;
        this.roomMicrophoneSeatsCountTextView = roomMicrophoneSeatsCountTextView;
        this.roomNameCellContainer = roomNameCellContainer;
        this.roomNameTextView = roomNameTextView;
        this.roomPasswordCellContainer = roomPasswordCellContainer;
        this.roomPasswordTextView = roomPasswordTextView;
        this.roomPasswordTitleView = roomPasswordTitleView;
        this.roomSetSeatsCellContainer = roomSetSeatsCellContainer;
        this.roomThemeCellContainer = roomThemeCellContainer;
        this.roomTopicTextView = roomTopicTextView;
        this.titleTextView = titleTextView;
        this.toggleCharismaCellContainer = toggleCharismaCellContainer;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
     */
    @NonNull
    public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and attachToParent false means the root gets no layout params from
        // a parent and stays detached.
        return (ActivityRoomSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_setting, null, false, component);
    }
}
