/*
 * Connects an inflated layout with a ConstraintLayout root to FragmentChatChannelBinding, whose
 * view argument receives the ChatMessageView under all_message_channel_view. The public
 * constructor maps a two-slot array. The private one assigns the slots, tags the root and requests
 * the first rebind, and later rebinds only clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat.ChatMessageView;

public class MessageChannelBinding extends FragmentChatChannelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // Maps each view id to its index in the bindings array
    static {
        viewsIdMap.put(R.id.all_message_channel_view, 1);
    }

    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public MessageChannelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, yet nothing is kept.
        return true;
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MessageChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a ChatMessageView and slot 0 a ConstraintLayout, otherwise construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (ChatMessageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }
}
