/*
 * Binds the wall of fame container layout to WallOfFameBinding. That layout holds two copies of
 * one included item layout, each with its own UserItemBinding, plus two text views found by id.
 * The included bindings are the two local fields: a change to one sets that include's dirty bit.
 * Invalidating, checking for pending work and executing all pass through to both included
 * bindings, so this binding drives them as one unit. Views are looked up once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class WallOfFameContainerBinding extends WallOfFameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included-layout table has six slots, matching the binding array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 contains both includes, stored at slots 2 and 3. Both slots use the
        // same item layout, so mapBindings puts a UserItemBinding in each.
        sIncludes.setIncludes(1, new String[]{"included_item_wall_of_fame", "included_item_wall_of_fame"}, new int[]{2, 3}, new int[]{R.layout.included_item_wall_of_fame, R.layout.included_item_wall_of_fame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wall_of_fema_category_text_view, 4);
        sViewsWithIds.put(R.id.panel_introduction_text_view, 5);
    }

    private final FrameLayout frameRoot;
    private final LinearLayoutCompat panelContainer;
    /**
     * Bits used: 0x1 for local field 0, 0x2 for local field 1, and 0x4 for a full invalidation.
     * All bits start set until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public WallOfFameContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WallOfFameContainerBinding(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The local field count of 2 covers the two included bindings. Slots 2 and 3 are the
        // included bindings and slots 4 and 5 the id-mapped texts, passed in the parent's
        // parameter order.
        super(bindingComponent, root, 2, (UserItemBinding) bindings[2],
                (AppCompatTextView) bindings[5],
                (UserItemBinding) bindings[3],
                (AppCompatTextView) bindings[4]);
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        this.setContainedBinding(headerLayout);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.panelContainer = (LinearLayoutCompat) bindings[1];
        this.panelContainer.setTag(null);
        // The second included binding is registered the same way, after the container views are
        // stored.
        this.setContainedBinding(footerLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object change id, counts. It sets bit 0x1 and returns true so the
     * runtime schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeIncludedFirst(UserItemBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeIncludedFirst, but for local field 1, setting bit 0x2.
     */
    private boolean onChangeIncludedSecond(UserItemBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change that arrives during their
            // execution sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Runs pending bindings on each included binding in turn, header first and then footer.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.footerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending if its own flags are non-zero or either included binding still
        // has work. For example, flags of 0 with a dirty footer still return true.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier 0x1 or 0x2 bit is replaced by the
            // full-invalidation bit.
            dirtyFlags = 0x4l;
        }
        // Both included bindings are invalidated before requestRebind, so the single scheduled
        // pass finds all three dirty.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each local field to its own handler: 0 to the first and 1 to the second. Any other
        // id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFirst((UserItemBinding) object, fieldId);
            case 1:
                return onChangeIncludedSecond((UserItemBinding) object, fieldId);
        }
        return false;
    }
}
