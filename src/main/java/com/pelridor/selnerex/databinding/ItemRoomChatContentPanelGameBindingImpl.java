/*
 * Binds the views of one chat panel layout: a static table assigns view ids to slots, the
 * constructor casts each slot to its view type and hands it to the superclass, and the other
 * methods only track a single dirty flag. No variables or observable fields are bound, so a rebind
 * pass only clears that flag. invalidateAll sets the flag and schedules the pass,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemRoomChatContentPanelGameBindingImpl extends ItemRoomChatContentPanelGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slot 0 is left for the root, so
        // the ten ids fill slots 1 to 10; for example, R.id.ll_mora lands in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_user, 1);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_game_tv_content, 2);
        sViewsWithIds.put(R.id.welcome_text_view, 3);
        sViewsWithIds.put(R.id.invite_fans_text_view, 4);
        sViewsWithIds.put(R.id.ll_mora, 5);
        sViewsWithIds.put(R.id.nickname_text_view, 6);
        sViewsWithIds.put(R.id.start_mora_text_view, 7);
        sViewsWithIds.put(R.id.iv_mora_gift, 8);
        sViewsWithIds.put(R.id.tv_mora_gift_num, 9);
        sViewsWithIds.put(R.id.mora_pk_text_view, 10);
    }

    public ItemRoomChatContentPanelGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 11 sizes the bindings array for the root plus the ten id slots, and the first
        // root view becomes this binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ItemRoomChatContentPanelGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 0 (the bubble
        // layout root) comes first, then slot 4, then slot 2, and so on.
        super(bindingComponent, roots[0], 0
            , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.pelridor.xchat_framework.widget.EmojiTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root view's tag, then setRootTag attaches this binding to the roots so it can
        // be looked up from them.
        this.chatMessageBubbleLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits starting value with bit 1, the only flag this binding
                // uses; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
