/*
 * Binds a chat game message layout whose root is a ChatMessageBubbleLayout, passing its views up
 * to WelcomeUserComingBinding. The constructor maps four slots with mapBindings, hands them to the
 * parent, clears the root's tag through the inherited bubbleLayout field and registers the binding
 * on the root before scheduling a first pass. Passes only clear dirtyFlags, and neither variables
 * nor field changes ever trigger one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public class ChatGameMessageBinding extends WelcomeUserComingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_new_user, 1);
        sparseIntArray.put(R.id.item_room_chat_message_panel_game_tv_content, 2);
        sparseIntArray.put(R.id.welcome_text_view, 3);
    }

    public ChatGameMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatGameMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root itself, goes to the parent as the ChatMessageBubbleLayout, so the
        // layout's root must be of that type or this cast fails.
        super(bindingComponent, root, 0, (ChatMessageBubbleLayout) bindings[0], (EmojiTextView) bindings[2], (ImageView) bindings[1], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.bubbleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id, because executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
