/*
 * Shows a chat room member's avatar and nick in a list item, driven by one variable, a
 * ChatRoomMember. setMember (or setVariable with id 1) stores the member, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * flags and clears them under the lock. When either bit was set, it reads the avatar and nick and
 * pushes them through ViewAdapter.setImgUrl and TextViewBindingAdapter.setText. The avatar (slot
 * 1) and name (slot 2) are not in sViewsWithIds; mapBindings places them by their layout tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelridor.selnerex.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.bindadapter.ViewAdapter;
import com.pelridor.selnerex.ui.widget.SquareImageView;

public class ChatRoomMemberBindingImpl extends ChatRoomMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container (slot 3) and the remove button (slot 4) are found by id. Together
        // with the root at slot 0 and the tagged views at slots 1 and 2, the array needs 5 slots.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dt_remove, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public ChatRoomMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatRoomMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[4]
            , (SquareImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The tags that mapBindings used to find the avatar and name views are cleared once those
        // views are mapped.
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * A null member is accepted; the next bind pass then pushes null for both the avatar URL and
     * the nick. notifyPropertyChanged(1) uses the same id that setVariable matches. requestRebind
     * then schedules executeBindings.
     */
    public void setMember(@Nullable com.netease.nimlib.sdk.chatroom.model.ChatRoomMember Member) {
        this.chatRoomMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberAvatar = null;
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMember member = chatRoomMember;
        java.lang.String memberNick = null;

        // The mask 0x3 covers both 0x1 (member set) and 0x2 (invalidateAll). For example, right
        // after construction and one setMember call the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is nonzero, so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When member is null both strings stay null and are still passed on, so stale
                // text from a recycled item is replaced with null.
                if (member != null) {
                    // read member.avatar
                    memberAvatar = member.getAvatar();
                    // read member.nick
                    memberNick = member.getNick();
                }


                ViewAdapter.setImgUrl(this.avatarImage, memberAvatar, null, true);
                TextViewBindingAdapter.setText(this.nameText, memberNick);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 here, rather than OR-ing it in, is enough: the 0x3 mask in
                // executeBindings rebinds everything whichever bit is set.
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
        // Only id 1 is handled, and any other id returns false. A value that is not a
        // ChatRoomMember fails the cast with ClassCastException.
        if (1 == variableId) {
            setMember((com.netease.nimlib.sdk.chatroom.model.ChatRoomMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

}
