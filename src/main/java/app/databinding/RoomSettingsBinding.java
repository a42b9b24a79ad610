/*
 * Binds a forty-three-view room settings layout to its superclass's fields. The layout has a
 * FrameLayout root plus forty-two children found by id: cell containers, text views, switch
 * images, dividers, a constraint Group, a toolbar and a FragmentContainerView. It holds no data
 * variables. mapBindings fills a forty-three-slot array, and the private constructor casts each
 * slot into the superclass's parameter order, keeping the root in its own field. dirtyFlags,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings, which
 * binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RoomSettingsBinding extends ActivityRoomSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 42 in the order listed, and slot 0 is left for the root.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.app_tool_bar, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_avatar_cell_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_avatar_cornered_image_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_name_cell_container, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_name_text_view, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_set_seats_cell_container, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_microphone_seats_count_text_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_theme_cell_container, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_password_cell_container, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_password_title_cell_container, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_password_text_view, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.purchase_room_lock_text_view, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_label_cell_container, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_label_title_text_view, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_label_content_text_view, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_topic_text_view, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.toggle_charisma_cell_container, 17);
        // This id is declared in the com.selnerex.uikit R class. The layout must use that same id, or
        // slot 18 is left unfilled.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 18);
        // Slots continue consecutively from here to 42; none is skipped or reused.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.explain_image_view, 19);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.charm_switch_image_view, 20);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vipMicContainer, 21);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vipMicItemName, 22);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vipMicItemHelp, 23);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vipMicSwitchImage, 24);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.mic_whitelist_cell_container, 25);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.mic_whitelist_number_text_view, 26);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_member_fee_view, 27);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_cost_content_text_view, 28);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_administrator_list_group, 29);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_administrator_list_cell_divide_line, 30);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_administrator_list_text_view, 31);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.no_admittance_list_cell_divide_line, 32);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.no_admittance_list_text_view, 33);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.blacklist_text_view, 34);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.reset_charm_container, 35);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.reset_charm_text_view, 36);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.open_chat_screen_container, 37);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.open_chat_screen_text_view, 38);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.open_chat_screen_switch_image_view, 39);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.report_room_container, 40);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.report_room_text_view, 41);
        // This is the last slot, which is why the array below has 43 entries.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.fragment_container, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    // dirty flag
    private  long dirtyFlags = -1L;

    public RoomSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one root slot plus the forty-two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private RoomSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 1 first,
        // then slots 34, 20 and 19. Each cast must match the view's class in the layout; for
        // example, slot 1 must be an AppToolBar and slot 42 a FragmentContainerView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[42]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[27]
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
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            );
        // The superclass takes no root argument, so the root at slot 0 is cast and stored here.
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to identify the root.
        this.rootContainer.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the lock that hasPendingBindings and executeBindings also take.
                dirtyFlags = 0x1L;
        }
        // Defers the bind pass rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing outside invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Marks the binding clean without touching any view.
            this.dirtyFlags = 0;
        }
    }
}
