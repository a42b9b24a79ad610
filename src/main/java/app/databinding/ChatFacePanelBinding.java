/*
 * Concrete binding for the face chat row. It maps the inflated views into a four-slot array,
 * passes the three views found by id to the superclass and keeps the root itself. The layout has
 * no variables or observed fields, so the dirty-flag cycle only records that a rebind was asked
 * for, and executeBindings has nothing to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_room_chat_content_panel_face, the chat row that shows a sent face. The FrameLayout root
 * is slot 0; the avatar, the content column and the bubble are found by id.
 */
public class ChatFacePanelBinding extends ItemRoomChatContentPanelFaceBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to its slot in the bindings array; the root is found by its tag instead, so it
     * has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.item_room_chat_content_panel_face_user_header, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.item_room_chat_content_panel_face_container, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.item_room_chat_content_panel_face_chat_content_bubble_layout, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ChatFacePanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexMap));
    }
    private ChatFacePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in the order 3, 2, 1, and 0 observed fields are declared.
        super(bindingComponent, root, 0
            , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read, so the view no longer carries a binding tag.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variable can change.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the flags are only cleared, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
