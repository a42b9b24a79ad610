/*
 * Binds a mora game chat entry layout by passing its image, button, text views and LinearLayout
 * root to MoraGameChatContentBinding. The constructor fills six slots with mapBindings, where slot
 * 0, the root, goes to the parent as the LinearLayout. It then clears the root's tag, registers
 * the binding on the root and schedules a first pass. A pass only resets dirtyFlags, and neither
 * variables nor field changes start one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class MoraGiftBinding extends MoraGameChatContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nickname_text_view, 1);
        sparseIntArray.put(R.id.start_mora_text_view, 2);
        sparseIntArray.put(R.id.iv_mora_gift, 3);
        sparseIntArray.put(R.id.tv_mora_gift_num, 4);
        sparseIntArray.put(R.id.mora_pk_text_view, 5);
    }

    public MoraGiftBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 plus the five ids in sViewsWithIds, whose highest index is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MoraGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[5], the mora_pk_text_view, is passed as the AppCompatButton, so
        // that id must name a button in the layout or the cast fails.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
