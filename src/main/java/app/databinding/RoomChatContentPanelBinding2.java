/*
 * Binds a chat content panel whose FrameLayout root includes four sub-layouts, each with its own
 * binding. mapBindings creates the child bindings in slots 1 to 4, and the constructor registers
 * each one as contained. Every later pass fans out to the children: invalidateAll invalidates each
 * one, executeBindings runs each one, and hasPendingBindings is true if this binding or any child
 * still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class RoomChatContentPanelBinding2 extends RoomChatContentPanelBinding {
    /**
     * Five slots: the root at 0 and the four included layouts at 1 to 4. There are no id-only
     * views, so viewIds stays null.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIds = null;
    static {
        // The includes hang under view 0, the root. The three parallel arrays pair each layout
        // name with its slot and resource; for example, the face layout goes to slot 3 and the
        // tips container to slot 4.
        includes.setIncludes(0, 
            new String[] {"item_room_chat_content_panel_text", "item_room_chat_content_panel_game", "item_room_chat_content_panel_face", "item_room_chat_content_panel_room_task_to_complete_tips_container"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_room_chat_content_panel_text,
                R.layout.item_room_chat_content_panel_game,
                R.layout.item_room_chat_content_panel_face,
                R.layout.item_room_chat_content_panel_room_task_to_complete_tips_container});
    }
    // views
    private final ChatMessageBinding2 mboundView01;
    private final ChatMessageBinding mboundView02;
    private final ItemRoomChatContentPanelFaceBinding mboundView03;
    private final TagFlowLayoutBinding mboundView1;

    public RoomChatContentPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private RoomChatContentPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView01 = (ChatMessageBinding2) bindings[1];
        // Registers the child binding as contained in this one; slots 2 to 4 follow the same
        // pattern.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ChatMessageBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ItemRoomChatContentPanelFaceBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (TagFlowLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Must come after all four child fields are assigned, because invalidateAll calls into
        // each child and a null field would throw NullPointerException.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flag is cleared under the lock, and the children then run outside it, each
                // applying its own pending work.
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in slot order, and the first one with pending work ends the check.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView1.invalidateAll();
        // Schedules one rebind for this binding after itself and every child are marked dirty.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
