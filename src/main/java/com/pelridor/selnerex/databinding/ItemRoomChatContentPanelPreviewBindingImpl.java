/*
 * Combines six included chat-panel layouts under one LinearLayoutCompat root and keeps their
 * bindings in step with its own. The static include table puts the six child layouts in slots 1 to
 * 6 under the root in slot 0, and the constructor registers each child as contained.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then reach all six children in the same fixed order. The parent has no
 * variables, so its pass only clears its flag and runs each child's pending bindings.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemRoomChatContentPanelPreviewBindingImpl extends ItemRoomChatContentPanelPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all: the root plus six includes. setIncludes(0, ...) places the
        // includes inside the view in slot 0, and the three arrays line up by position, so
        // item_room_chat_content_panel_face goes to slot 4 with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_room_chat_content_panel_text", "item_room_chat_content_panel_game", "item_room_chat_message_follow_room_owner", "item_room_chat_content_panel_face", "item_room_chat_content_panel_lucky_gift_reward_notice_tip", "item_room_chat_content_panel_room_task_to_complete_tips_container"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.item_room_chat_content_panel_text, R.layout.item_room_chat_content_panel_game, R.layout.item_room_chat_message_follow_room_owner, R.layout.item_room_chat_content_panel_face, R.layout.item_room_chat_content_panel_lucky_gift_reward_notice_tip, R.layout.item_room_chat_content_panel_room_task_to_complete_tips_container});
        // No views are mapped by id, so every slot other than the root comes from an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatContentPanelTextBinding textBinding;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatContentPanelGameBinding gameBinding;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatMessageFollowRoomOwnerBinding followRoomOwnerBinding;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatContentPanelFaceBinding faceBinding;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding luckyGiftRewardNoticeTipBinding;
    @Nullable
    private final com.pelridor.selnerex.databinding.ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBinding roomTaskToCompleteTipsContainerBinding;

    public ItemRoomChatContentPanelPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the seven slots, placing a binding object for each
        // included layout in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRoomChatContentPanelPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast must match the layout listed at the same position in the include table.
        // setContainedBinding then links the child to this binding, so a rebind requested by the
        // child is routed through the parent.
        this.textBinding = (com.pelridor.selnerex.databinding.ItemRoomChatContentPanelTextBinding) bindings[1];
        setContainedBinding(this.textBinding);
        this.gameBinding = (com.pelridor.selnerex.databinding.ItemRoomChatContentPanelGameBinding) bindings[2];
        setContainedBinding(this.gameBinding);
        this.followRoomOwnerBinding = (com.pelridor.selnerex.databinding.ItemRoomChatMessageFollowRoomOwnerBinding) bindings[3];
        setContainedBinding(this.followRoomOwnerBinding);
        this.faceBinding = (com.pelridor.selnerex.databinding.ItemRoomChatContentPanelFaceBinding) bindings[4];
        setContainedBinding(this.faceBinding);
        this.luckyGiftRewardNoticeTipBinding = (com.pelridor.selnerex.databinding.ItemRoomChatContentPanelLuckyGiftRewardNoticeTipBinding) bindings[5];
        setContainedBinding(this.luckyGiftRewardNoticeTipBinding);
        this.roomTaskToCompleteTipsContainerBinding = (com.pelridor.selnerex.databinding.ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBinding) bindings[6];
        setContainedBinding(this.roomTaskToCompleteTipsContainerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated before the parent requests its own rebind, so every child is
        // already dirty when the pass runs.
        textBinding.invalidateAll();
        gameBinding.invalidateAll();
        followRoomOwnerBinding.invalidateAll();
        faceBinding.invalidateAll();
        luckyGiftRewardNoticeTipBinding.invalidateAll();
        roomTaskToCompleteTipsContainerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in include order and stops at the first one with pending work; the
        // parent counts as pending whenever any one child does.
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        if (gameBinding.hasPendingBindings()) {
            return true;
        }
        if (followRoomOwnerBinding.hasPendingBindings()) {
            return true;
        }
        if (faceBinding.hasPendingBindings()) {
            return true;
        }
        if (luckyGiftRewardNoticeTipBinding.hasPendingBindings()) {
            return true;
        }
        if (roomTaskToCompleteTipsContainerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every included binding, so each child follows the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        textBinding.setLifecycleOwner(lifecycleOwner);
        gameBinding.setLifecycleOwner(lifecycleOwner);
        followRoomOwnerBinding.setLifecycleOwner(lifecycleOwner);
        faceBinding.setLifecycleOwner(lifecycleOwner);
        luckyGiftRewardNoticeTipBinding.setLifecycleOwner(lifecycleOwner);
        roomTaskToCompleteTipsContainerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag before running the children means an invalidation that arrives
            // meanwhile marks the parent dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in include order, rather than
        // waiting for the child's own scheduled pass.
        executeBindingsOn(textBinding);
        executeBindingsOn(gameBinding);
        executeBindingsOn(followRoomOwnerBinding);
        executeBindingsOn(faceBinding);
        executeBindingsOn(luckyGiftRewardNoticeTipBinding);
        executeBindingsOn(roomTaskToCompleteTipsContainerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
