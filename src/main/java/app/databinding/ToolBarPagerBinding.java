/*
 * Binds a layout with a toolbar, a tab indicator and a ViewPager2 to the fields of
 * FragmentBillDetailsPagerBinding. mapBindings fills a four-slot array from the id map. Slots 1 to
 * 3 go to the parent in order, and slot 0 is kept here as the LinearLayoutCompat root. There are
 * no variables or observed fields, so rebinding only clears the dirty flag the constructor set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolBarPagerBinding extends FragmentBillDetailsPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        // Slot 3 is the highest, which is why mapBindings below is asked for four slots. A new id
        // needs the next slot and a larger count.
        sViewsWithIds.put(R.id.view_pager2, 3);
    }

    private final LinearLayoutCompat root;

    public ToolBarPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolBarPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        // Receives the View parameter, which shadows the root field inside this constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value, since the field initializer has already run
            // when the constructor calls this.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Returns false for every field, since the super call registered zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
