/*
 * Binds a lucky gift reward notice layout with a root FrameLayout and one text view. The public
 * constructor runs mapBindings over a two-slot array, where slot 0 is the root and slot 1 comes
 * from the single id entry. The private constructor passes slot 1 to the superclass and keeps slot
 * 0 itself. A dirty flag under the instance lock tracks whether a rebind is pending. No variables
 * are bound, so executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class LuckyGiftRewardNoticeBinding2 extends LuckyGiftRewardNoticeBinding {

    @Nullable
    private static final IncludedLayouts sViewsWithIds = null;

    /**
     * One entry: the tip text view goes to slot 1. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * -1 reports a pending binding from construction. invalidateAll sets one bit, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.lucky_gift_reward_notice_tip_text_view, 1);
    }

    public LuckyGiftRewardNoticeBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds, viewIdMap));
    }

    private LuckyGiftRewardNoticeBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on root so it can be
        // found from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with hasPendingBindings and executeBindings.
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
          // Returns true for any id and stores nothing.
          return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
