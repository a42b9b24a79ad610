/*
 * Binds a waiting-list layout whose LinearLayout root holds an inner LinearLayout, a RecyclerView
 * and an AppCompatTextView, found through the static table in slots 1 to 3. The superclass
 * receives them in slot order 1, 3, 2, and the root is kept in mDirtyFlags. mPkContainer is the
 * only dirty state: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class PkWaitListBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Root LinearLayout from slot 0. Its mapping tag is cleared in the constructor.
     */
    private final LinearLayout mDirtyFlags;
    private long mPkContainer = -1L;

    static {
        // Runs once when the class loads, before any instance can pass viewsWithIds to
        // mapBindings.
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.ll_wait, 1);
        viewsWithIds.put(R.id.rv_pk_wait, 2);
        viewsWithIds.put(R.id.no_pk_wait_data, 3);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mPkContainer = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mPkContainer != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mPkContainer = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PkWaitListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 3, the AppCompatTextView, is passed before
        // slot 2, the RecyclerView.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (AppCompatTextView)bindings[3], (RecyclerView)bindings[2]);
        this.mDirtyFlags = (LinearLayout)bindings[0];
        this.mDirtyFlags.setTag((Object)null);
        this.setRootTag(root);
        // Leaves the binding pending so that its first bind pass runs.
        this.invalidateAll();
    }

    public PkWaitListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indexes 0 to 3, the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
}
