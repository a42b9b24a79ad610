/*
 * Builds the room settings binding from an inflated view tree. The public constructor has
 * mapBindings collect 38 mapped views plus the root into an array. The private constructor casts
 * each slot into the field the abstract class declares, then clears the root's tag and stores this
 * binding on the root. A lock-guarded dirty flag then tracks pending rebinds, and a rebind only
 * clears that flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelridor.selnerex.R;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots follow the listed order, 1 to 38, with slot 0 kept for the root, so the array
        // holds 39 entries.
        viewIdMap.put(R.id.app_tool_bar, 1);
        viewIdMap.put(R.id.room_avatar_cell_container, 2);
        viewIdMap.put(R.id.room_avatar_cornered_image_view, 3);
        viewIdMap.put(R.id.room_name_cell_container, 4);
        viewIdMap.put(R.id.room_name_text_view, 5);
        viewIdMap.put(R.id.room_set_seats_cell_container, 6);
        viewIdMap.put(R.id.room_microphone_seats_count_text_view, 7);
        viewIdMap.put(R.id.room_theme_cell_container, 8);
        viewIdMap.put(R.id.room_password_cell_container, 9);
        // This view is cast to AppCompatTextView for roomPasswordTitleView, so the view with this
        // id must be a text view or construction throws ClassCastException.
        viewIdMap.put(R.id.room_password_title_cell_container, 10);
        viewIdMap.put(R.id.room_password_text_view, 11);
        viewIdMap.put(R.id.purchase_room_lock_text_view, 12);
        viewIdMap.put(R.id.room_label_cell_container, 13);
        viewIdMap.put(R.id.room_label_title_text_view, 14);
        viewIdMap.put(R.id.room_label_content_text_view, 15);
        viewIdMap.put(R.id.room_topic_text_view, 16);
        viewIdMap.put(R.id.toggle_charisma_cell_container, 17);
        viewIdMap.put(R.id.title_text_view, 18);
        viewIdMap.put(R.id.explain_image_view, 19);
        viewIdMap.put(R.id.charm_switch_image_view, 20);
        viewIdMap.put(R.id.mic_whitelist_cell_container, 21);
        viewIdMap.put(R.id.mic_whitelist_number_text_view, 22);
        viewIdMap.put(R.id.room_member_fee_view, 23);
        viewIdMap.put(R.id.room_cost_content_text_view, 24);
        viewIdMap.put(R.id.room_administrator_list_group, 25);
        viewIdMap.put(R.id.room_administrator_list_cell_divide_line, 26);
        viewIdMap.put(R.id.room_administrator_list_text_view, 27);
        viewIdMap.put(R.id.no_admittance_list_cell_divide_line, 28);
        viewIdMap.put(R.id.no_admittance_list_text_view, 29);
        viewIdMap.put(R.id.blacklist_text_view, 30);
        viewIdMap.put(R.id.reset_charm_container, 31);
        viewIdMap.put(R.id.reset_charm_text_view, 32);
        viewIdMap.put(R.id.open_chat_screen_container, 33);
        viewIdMap.put(R.id.open_chat_screen_text_view, 34);
        viewIdMap.put(R.id.open_chat_screen_switch_image_view, 35);
        viewIdMap.put(R.id.report_room_container, 36);
        viewIdMap.put(R.id.report_room_text_view, 37);
        viewIdMap.put(R.id.fragment_container, 38);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ActivityRoomSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id the layout lacks leaves its slot null, which then passes into a @NonNull field
        // unchecked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includedLayouts, viewIdMap));
    }
    private ActivityRoomSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's alphabetical order, so slot numbers jump:
        // appToolBar takes bindings[1], blacklistTextView bindings[30], charmSwitchImageView
        // bindings[20], and the last, toggleCharismaCellContainer, bindings[17].
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[38]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 dirty bits, and lowers them to the
        // single bit 0 before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Here it is always 1, and executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock invalidateAll and executeBindings write under, because a
            // non-volatile long is not atomically written in Java.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, and this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports; no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
