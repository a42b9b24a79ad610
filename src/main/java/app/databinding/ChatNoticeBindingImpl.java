/*
 * Binds a chat notice layout to its views. The public constructor has ViewDataBinding.mapBindings
 * walk the root and fill a five-slot array: slot 0 is the root bubble and slots 1–4 are the views
 * listed in viewsWithIds. The private constructor passes those slots to the superclass. The layout
 * has no variables or observed fields, so a rebind only clears dirtyFlags, and invalidateAll and
 * hasPendingBindings only track whether that clear is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;

public class ChatNoticeBindingImpl extends ChatNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; the root takes slot 0 without an entry
     * here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_notice, 1);
        viewsWithIds.put(R.id.tv_notice, 2);
        viewsWithIds.put(R.id.notice_image_view, 3);
        viewsWithIds.put(R.id.tv_notice_content, 4);
    }

    /**
     * Starts at -1 (every bit set) so the binding counts as pending until the first
     * executeBindings; invalidateAll only ever sets bit 0x1.
     */
    private long dirtyFlags = -1;

    public ChatNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ChatNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChatMessageBubbleLayout) bindings[0]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the bubble's view tag; setRootTag then attaches this binding to the root view.
        this.messageBubble.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so views are settled before
        // first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Returns true for every id without storing the value; there is no variable for it to go into.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, because no view value here depends on data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
