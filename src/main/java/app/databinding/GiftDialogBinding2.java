/*
 * Concrete binding that fills the view fields of LotteryEggInfoDialogBinding from an inflated view
 * tree. The public constructor has mapBindings collect the root and seven id-tagged views into an
 * eight-slot array. The private constructor then casts each slot and passes it to the superclass
 * by position. No variables or observed fields exist, so each binding pass only clears dirtyFlags,
 * which invalidateAll and hasPendingBindings read and set under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class GiftDialogBinding2 extends LotteryEggInfoDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work until
     * executeBindings first runs. invalidateAll later sets it to 1, and only executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is reserved for the root view, which is not in this map, so ids take slots 1 to
        // 7. The array size passed to mapBindings is therefore 7 + 1 = 8.
        viewIdMap.put(R.id.centered_anchor_view, 1);
        viewIdMap.put(R.id.dialog_background_image_view, 2);
        viewIdMap.put(R.id.iv_gift_bg, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.title_text_view, 4);
        viewIdMap.put(R.id.tv_tips, 5);
        viewIdMap.put(R.id.iv_gift, 6);
        viewIdMap.put(R.id.tv_ok, 7);
    }

    public GiftDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are pushed into views. Clearing the flag under the lock is the only
            // effect, and it is what turns hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronizing on this makes the read see writes that invalidateAll or executeBindings
        // made on another thread.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set before requestRebind, so the scheduled pass finds pending work.
        // requestRebind is called outside the lock.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed fields, so no field change is ever handled.
        return false;
    }

    private GiftDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go into the superclass's positional parameters in the order 1, 2, 6, 3, 0, 4, 7,
        // 5, and the root at slot 0 is the fifth argument. A slot holding a view of another class
        // fails with ClassCastException at its cast.
        super(bindingComponent, root, 0, (View) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[7], (AppCompatTextView) bindings[5]);
        // Clears the tag on the inherited rootLayout before setRootTag stores this binding on
        // root, so the library can find the binding from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }
}
