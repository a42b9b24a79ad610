/*
 * Binds a ranking tab layout. The public constructor runs mapBindings over an eight-slot array:
 * slot 0 is the root ConstraintLayout and slots 1 to 7 come from the id table. The private
 * constructor casts all eight slots and passes them to the superclass without keeping any view
 * itself. A dirty flag under the instance lock tracks pending rebinds. executeBindings only clears
 * that flag, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class RankTabBinding extends FindRootGameBinding {

    @Nullable
    private static final IncludedLayouts sViewsWithIds = null;

    /**
     * Maps seven view ids to slots 1 through 7. mapBindings puts the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 makes hasPendingBindings true from construction. invalidateAll sets one bit, and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tab_layout_container, 1);
        viewIdMap.put(R.id.child_bar_title, 2);
        viewIdMap.put(R.id.tv_daily, 3);
        viewIdMap.put(R.id.tv_weekly, 4);
        viewIdMap.put(R.id.tv_monthly, 5);
        viewIdMap.put(R.id.rule_introduction_image_view, 6);
        viewIdMap.put(R.id.view_pager_item, 7);
    }

    public RankTabBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds, viewIdMap));
    }

    private RankTabBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes slots in the order 2, 0, 6, 1, 3, 5, 4, 7. The root (slot 0) goes
        // second, and tv_monthly (slot 5) is passed before tv_weekly (slot 4).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[7]
        );
        // Clears the tag on the inherited contentLayout view before setRootTag stores this binding
        // on root. It relies on the superclass constructor having already set that field.
        this.contentLayout.setTag(null);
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
          // Returns true for any id and keeps nothing.
          return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a pass only resets the flag that invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
