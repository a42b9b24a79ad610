/*
 * Concrete wall-of-fame binding. Static tables describe the layout: slot 1, the linear layout,
 * includes included_item_wall_of_fame twice, in slots 2 and 3, and two text view ids map to slots
 * 4 and 5. mapBindings fills a 6-slot array from these tables. Both nested bindings are registered
 * as contained bindings, and a change reported for either one sets its own dirty bit, 0x1 or 0x2,
 * while invalidateAll uses 0x4. Invalidation, pending checks, execution and the lifecycle owner
 * are each passed on to both nested bindings.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelridor.selnerex.R;

public class ItemWallOfFameBindingImpl extends ItemWallOfFameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all six slots. setIncludes says that the view in slot 1 holds two includes,
        // named by layout, whose bindings go into slots 2 and 3.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"included_item_wall_of_fame", "included_item_wall_of_fame"},
                new int[]{2, 3},
                new int[]{R.layout.included_item_wall_of_fame, R.layout.included_item_wall_of_fame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wall_of_fema_category_text_view, 4);
        sViewsWithIds.put(R.id.panel_introduction_text_view, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayoutCompat linearLayout;
    /**
     * Starts with every bit set so that the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemWallOfFameBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemWallOfFameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 2 matches the two cases handled in onFieldChange. The two text
        // views come from slots 5 and 4, in the order the base constructor expects.
        super(bindingComponent, root, 2, (IncludedItemWallOfFameBinding) bindings[2], (AppCompatTextView) bindings[5], (IncludedItemWallOfFameBinding) bindings[3], (AppCompatTextView) bindings[4]);
        // Marks includedFirst as nested in this binding; it runs after super has stored the field,
        // since the field is null until then.
        setContainedBinding(this.includedFirst);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayoutCompat) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.includedSecond);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the nested-change bits 0x1 and 0x2 and stands for a full
            // invalidate. Both nested bindings are invalidated before this binding requests its
            // rebind.
            dirtyFlags = 0x4L;
        }
        includedFirst.invalidateAll();
        includedSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding's flags are nonzero or if either nested binding has its
        // own work waiting.
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedFirst and 1 is includedSecond; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFirst((IncludedItemWallOfFameBinding) object, fieldId);
            case 1:
                return onChangeIncludedSecond((IncludedItemWallOfFameBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFirst(
            IncludedItemWallOfFameBinding includedFirst,
            int fieldId) {
        // Field id 0 (BR._all, the whole object changed) sets bit 0x1 and returns true; changes to
        // any other single field are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedSecond(
            IncludedItemWallOfFameBinding includedSecond,
            int fieldId) {
        // Same rule as for includedFirst, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported while they run marks this binding dirty again and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedFirst);
        executeBindingsOn(includedSecond);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that the nested bindings observe LiveData with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
    }
}
