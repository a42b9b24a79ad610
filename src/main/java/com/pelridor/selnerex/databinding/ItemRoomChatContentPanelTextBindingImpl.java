/*
 * Locates the thirteen views of the text message row. A static table assigns twelve ids to slots 1
 * to 12, mapBindings fills those slots plus slot 0 with the ChatMessageBubbleLayout root, and the
 * constructor casts each slot in the superclass's argument order. Nothing is bound to data, so the
 * rest of the class only sets, reports and clears a single dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemRoomChatContentPanelTextBindingImpl extends ItemRoomChatContentPanelTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of ids listed here, not the superclass fields: the avatar
        // is slot 1 but the second constructor argument, and the content image view is slot 12 but
        // the fourth.
        sViewsWithIds.put(R.id.avatar_circle_image_view, 1);
        sViewsWithIds.put(R.id.message_metadata_container, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
        sViewsWithIds.put(R.id.message_sender_medal_column_container, 4);
        sViewsWithIds.put(R.id.fv_family, 5);
        sViewsWithIds.put(R.id.assistant_image_view, 6);
        sViewsWithIds.put(R.id.iv_new_user_msg_icon, 7);
        sViewsWithIds.put(R.id.room_role, 8);
        sViewsWithIds.put(R.id.level_view_msg_view, 9);
        sViewsWithIds.put(R.id.tv_gift_number, 10);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_text_text_message_content_text_view, 11);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_text_content_image_view, 12);
    }

    public ItemRoomChatContentPanelTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 13 slots: the root at index 0 plus the twelve mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ItemRoomChatContentPanelTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // For example, bindings[6], the assistant_image_view slot, is passed first because
        // assistantImageView is the superclass's first view parameter, while bindings[0] goes
        // twelfth as chatMessageBubbleLayout.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[6]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[1]
            , (com.pelridor.selnerex.ui.user.FamilyView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.pelridor.xchat_framework.widget.EmojiTextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.pelridor.selnerex.ui.user.LevelView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelridor.xchat_framework.widget.EmojiTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The bubble layout is the root, so its tag is cleared here before setRootTag attaches
        // this binding to every root view.
        this.chatMessageBubbleLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for any id and value.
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
