/*
 * Binds a country selection item. The public constructor runs mapBindings over a seven-slot array:
 * slot 0 is the root FrameLayout and slots 1 to 6 come from the id table. The private constructor
 * casts six of these views and passes them to its superclass. A dirty flag guarded by the instance
 * lock records whether a rebind is pending. No variables are bound, so executeBindings only resets
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CountrySelectItemBinding extends FilterOptionalBinding {

    @Nullable
    private static final IncludedLayouts sViewsWithIds = null;

    /**
     * Maps six view ids to slots 1 through 6. mapBindings places the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout selectContainer;

    /**
     * -1 makes hasPendingBindings true from construction. invalidateAll sets one bit, and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.select_container, 1);
        viewIdMap.put(R.id.country_image_view, 2);
        viewIdMap.put(R.id.tv_national_name, 3);
        viewIdMap.put(R.id.iv_country_hot, 4);
        viewIdMap.put(R.id.iv, 5);
        viewIdMap.put(R.id.tv, 6);
    }

    public CountrySelectItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds, viewIdMap));
    }

    private CountrySelectItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order differs from slot order: slots 2, 5, 4, 1, 6, 3. For example, the view
        // with id select_container (slot 1) is cast to LinearLayoutCompat and passed fourth.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Despite its name, selectContainer holds slot 0, the root. The view whose id is
        // select_container sits in slot 1.
        this.selectContainer = (android.widget.FrameLayout) bindings[0];
        this.selectContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so setting and clearing the flag do
        // not interleave.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
