/*
 * Binds a two-view banner layout. Slot 0 holds the LinearLayoutCompat, which the superclass stores
 * in its root field. Slot 1 holds the content text view, placed there by the static id table. The
 * constructor passes both to the superclass, clears the root's mapping tag, tags the binding onto
 * the view and marks it dirty. With no variables or observed fields, a rebind only resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CpLevelUpMicBannerBinding extends ViewFullServiceBannerCpLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cp_level_up_mic_banner_content_text_view, 1);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CpLevelUpMicBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the tagged root and index 1 for the id registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CpLevelUpMicBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // this.root is the superclass field from bindings[0]; the bare root in the next call is
        // the constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        // invalidate all to ensure new data is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to the single bit 1 and asks for a rebind, after which
            // hasPendingBindings turns false.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


}
