/*
 * Concrete binding for item_room_member_microphone_seats, one seat in a room's microphone list,
 * with no variables and no observed fields. The public constructor fills a fifteen-slot array in
 * one mapBindings pass. The private constructor casts each slot to the widget type that
 * RoomMemberMicrophoneSeatsBinding expects. After that the binding only tracks dirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_room_member_microphone_seats, one member seat. Slot 0, the root, is the superclass
 * field rootLayout; the other fourteen views are found by id.
 */
public class MicSeatItemBinding extends RoomMemberMicrophoneSeatsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 14 are fixed here. If a view's type stops matching its cast in the private
     * constructor, building the binding fails with a ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.head_wear_image_view, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.mic_in_list_count_button, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.micro_container, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.mic_user_vip_image_view, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.head_wear_svga_image_view, 5);
        viewIndexMap.put(com.pelridor.selnerex.R.id.microphone_seat_idle_view, 6);
        viewIndexMap.put(com.pelridor.selnerex.R.id.microphone_seat_lock_view, 7);
        viewIndexMap.put(com.pelridor.selnerex.R.id.iv_micro_avatar_decorate, 8);
        viewIndexMap.put(com.pelridor.selnerex.R.id.nick_text_view, 9);
        viewIndexMap.put(com.pelridor.selnerex.R.id.user_avatar_circle_image_view, 10);
        viewIndexMap.put(com.pelridor.selnerex.R.id.user_avatar_container, 11);
        viewIndexMap.put(com.pelridor.selnerex.R.id.vip_level_medal_view, 12);
        viewIndexMap.put(com.pelridor.selnerex.R.id.mute_mic_image_view, 13);
        viewIndexMap.put(com.pelridor.selnerex.R.id.wave_view, 14);
    }

    public MicSeatItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen ids mapped above, so every index in viewIndexMap
        // has to stay below 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIndexMap));
    }
    private MicSeatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the root from slot
        // 0 sits tenth, between the nick text from slot 9 and the avatar from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.pelridor.selnerex.ui.reusable.IconNumberTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatIdleView) bindings[6]
            , (com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatLockView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView) bindings[14]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so returning false here means no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a pass only resets the flag that hasPendingBindings
            // checks.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
