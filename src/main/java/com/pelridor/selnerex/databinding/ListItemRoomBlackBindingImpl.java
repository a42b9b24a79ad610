/*
 * Binds a ChatRoomMember to a row: setMember stores it, sets a dirty bit and requests a rebind,
 * and executeBindings later copies the member's avatar and nick into the views. mapBindings fills
 * five slots: the LinearLayoutCompat root at 0, the avatar and nickname at 1 and 2, and the
 * container and remove button at 3 and 4 from the id table. Flags are read and cleared under the
 * object's lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemRoomBlackBindingImpl extends ListItemRoomBlackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Bit 0x1 marks a new member and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * the first pass binds.
     */
    private long mDirtyFlags = -1L;
    // view id -> index into the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dt_remove, 4);
    }

    public ListItemRoomBlackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemRoomBlackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.pelridor.selnerex.ui.widget.SquareImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is replaced. executeBindings tests
                // both bits together, so the views still refresh.
                mDirtyFlags = 0x2L;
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
        // Only id 2, the member, is accepted. Any other id leaves state untouched and returns
        // false.
        if (2 == variableId) {
            setMember((com.netease.nimlib.sdk.chatroom.model.ChatRoomMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The OR keeps any flags already pending. notifyPropertyChanged(2) informs listeners before
     * the rebind is scheduled.
     */
    public void setMember(@Nullable com.netease.nimlib.sdk.chatroom.model.ChatRoomMember Member) {
        this.mChatMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setMember that arrives mid-bind sets
            // a fresh bit for its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMember chatMember = mChatMember;
        java.lang.String chatMemberAvatar = null;
        java.lang.String chatMemberNick = null;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the views refresh even when
        // no new member was set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null member leaves both strings null, and the views below are then bound with
                // null rather than skipped.
                if (chatMember != null) {
                    // read chatMember.avatar
                    chatMemberAvatar = chatMember.getAvatar();
                    // read chatMember.nick
                    chatMemberNick = chatMember.getNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelridor.selnerex.bindadapter.ViewAdapter.setImgUrl(this.avatarImage, chatMemberAvatar, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, chatMemberNick);
        }
    }
}
