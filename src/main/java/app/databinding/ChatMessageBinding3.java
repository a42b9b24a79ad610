/*
 * Concrete data-binding implementation for a chat message row that binds no variables; it only
 * locates the row's views and hands them to RoomChatMessageUserBinding. The public constructor
 * maps the view tree into an 11-slot array using sViewsWithIds. The private constructor casts each
 * slot into the superclass's parameters, clears the root's tag and schedules one rebind.
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class ChatMessageBinding3 extends RoomChatMessageUserBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
     * which mapBindings finds by its binding tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks everything dirty before the first bind; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.avatar_circle_image_view, 1);
        sViewsWithIds.put(R.id.message_metadata_container, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
        sViewsWithIds.put(R.id.message_sender_medal_column_container, 4);
        sViewsWithIds.put(R.id.fv_family, 5);
        sViewsWithIds.put(R.id.assistant_image_view, 6);
        sViewsWithIds.put(R.id.iv_new_user_msg_icon, 7);
        sViewsWithIds.put(R.id.room_role, 8);
        sViewsWithIds.put(R.id.level_view_msg_view, 9);
        sViewsWithIds.put(R.id.text_message_chat_message_bubble_layout, 10);
    }

    public ChatMessageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // No variables are declared, so every index is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a bind pass only marks the state clean.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so
        // hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private ChatMessageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass parameter order differs from the slot order, so each slot is picked by
        // index. For example, slot 6 (the assistant image id) goes first and slot 1 (the avatar)
        // second.
        super(bindingComponent, view, 0, (ImageView) bindings[6], (AppCompatImageView) bindings[1], (FamilyView) bindings[5], (ImageView) bindings[7],
                (LevelView) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (VipExclusiveTextView) bindings[3],
                (ImageView) bindings[8], (ChatMessageBubbleLayout) bindings[10]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read, so that setRootTag can store this binding on the
        // view for DataBindingUtil to find later.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
