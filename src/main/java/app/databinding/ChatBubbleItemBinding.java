/*
 * Binds a chat bubble layout. It finds the needed views in an inflated tree, hands three of them
 * to its superclass and tracks whether a rebind is pending. The public constructor runs
 * mapBindings, which fills a four-slot array: slot 0 is the root and slots 1 to 3 come from the id
 * table. The private constructor casts those slots and finishes setup. Nothing is bound from
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ChatBubbleItemBinding extends PreviewBubbleEffectsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is absent because it
     * holds the root layout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a pending binding is reported even before invalidateAll first runs.
     * invalidateAll narrows the flag to one bit, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.cornered_image_view, 1);
        viewIdMap.put(R.id.chat_message_bubble_layout, 2);
        viewIdMap.put(R.id.purchase_button, 3);
    }

    public ChatBubbleItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ChatBubbleItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 first, then slot
        // 1, then slot 3.
        super(bindingComponent, root, 0
                , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[2]
                , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag set here is not
        // lost when a bind pass clears it. requestRebind then schedules that pass.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // Returns true for any id but stores nothing.
          return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
