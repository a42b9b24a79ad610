/*
 * Binds a couple-level layout that inflates to several root views. mapBindings walks the whole
 * roots array into an eight-slot array, and roots[0] serves as the binding's root. Slots 0–2 hold
 * the container, avatarPair and icon, which have no entry in the id map, while slots 3–7 come from
 * viewsWithIds. The private constructor passes the slots to CoupleLevelColumnBinding in that
 * class's parameter order, not in slot order. With no variables or observed fields, a rebind only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;
import com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout;

public class CoupleInfoBindingImpl extends CoupleLevelColumnBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id-to-slot map for slots 3 to 7; only these ids, plus the views in slots 0–2, end up in the
     * bindings array.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_couple_container, 3);
        viewsWithIds.put(R.id.couple_level_container, 4);
        viewsWithIds.put(R.id.couple_level_text_view, 5);
        viewsWithIds.put(R.id.couple_intimacy_value_star_layout, 6);
        viewsWithIds.put(R.id.diff_value_text_view, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public CoupleInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, includes, viewsWithIds));
    }

    private CoupleInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order: for example, bindings[6], the
        // star layout, is the fourth view passed, after bindings[1], [2] and [0].
        super(bindingComponent, roots[0], 0
                , (CoupleAvatarPairView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (FrameLayout) bindings[0]
                , (CoupleIntimacyValueStarLayout) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (CoupleLevelTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AutoScrollTextView) bindings[3]
        );
        // Clears the tags of the three views outside the id map before setRootTag(roots) links
        // every root to this binding.
        this.avatarPair.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a rebind, which here only resets dirtyFlags to 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as handled without storing anything; the binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
