/*
 * Binds a text chat message panel whose layout has more than one root view, and evaluates no
 * binding expressions. The public constructor runs mapBindings over all the roots at once into a
 * 13-slot array. The private constructor casts each slot and passes it to ChatMessageBinding2,
 * with the first root as the binding root. A single dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public class ItemRoomChatMessagePanelTextBinding extends ChatMessageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 come from these IDs, and slot 0 holds the tagged bubble layout, which is why
     * the array length is 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
        sViewsWithIds.put(R.id.tv_gift_number, 10);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_text_text_message_content_text_view, 11);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_text_content_image_view, 12);
    }

    /**
     * The value -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * roots holds each top-level view of the layout, and mapBindings searches all of them, so a
     * view found under any root lands in its slot.
     */
    public ItemRoomChatMessagePanelTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }

    private ItemRoomChatMessagePanelTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding root; the other roots are reached only through the
        // mapped views.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[1]
                , (FamilyView) bindings[5]
                , (ImageView) bindings[12]
                , (EmojiTextView) bindings[11]
                , (ImageView) bindings[7]
                , (LevelView) bindings[9]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (EmojiTextView) bindings[3]
                , (ImageView) bindings[8]
                , (ChatMessageBubbleLayout) bindings[0]
                , (AppCompatTextView) bindings[10]
        );
        this.bubbleLayout.setTag(null);
        // Tags every root with this binding, so the binding can be found again from any of them.
        setRootTag(roots);
        // invalidate all at begin
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int viewId) {
        return false;
    }
}
