/*
 * Binds a row with a flag image and a country or area text. mapBindings fills a three-slot array
 * from sViewsWithIds, with slot 0 holding the root ConstraintLayout, and all three slots go to the
 * superclass. With no variables, invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelridor.selnerex.R;

public class CountryAreaBinding extends ConstraintItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_national_flag, 1);
        sViewsWithIds.put(R.id.tv_country_area, 2);
    }

    private long mDirtyFlags = -1L;

    public CountryAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds
                )
        );
    }

    private CountryAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is handed to the superclass instead of being kept in a field here. The root is
        // then reached through the inherited rootLayout just below.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2]
        );
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, because the class has no variable fields.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written to here.
            mDirtyFlags = 0L;
        }
    }
}
