/*
 * Binds the views of an about screen: mapBindings walks root and fills a ten-slot array, placing
 * each view whose id appears in sViewsWithIds at its mapped slot. The private constructor hands
 * slots 2 to 9 to the superclass, wraps slot 1 as a RootViewBinding and keeps slot 0 as the root.
 * No variables are bound, so mDirtyFlags is the only state: the constructor marks it dirty and
 * requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public class AboutVersionBinding extends ActivityAboutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to array slots. Slot 0 is the root and slot 1 has no entry, so the size
        // passed to mapBindings must stay above the highest slot, 9.
        sViewsWithIds.put(R.id.app_tool_bar, 2);
        sViewsWithIds.put(R.id.img_about_logo, 3);
        sViewsWithIds.put(R.id.versions, 4);
        sViewsWithIds.put(R.id.version_upgrade_available_top_line_view, 5);
        sViewsWithIds.put(R.id.version_upgrade_available_container, 6);
        sViewsWithIds.put(R.id.version_upgrade_available_text_view, 7);
        sViewsWithIds.put(R.id.version_upgrade_available_bottom_line_view, 8);
        sViewsWithIds.put(R.id.upgrade_available_group, 9);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRootView;
    @Nullable
    private final RootViewBinding mVersionUpgrade;
    /**
     * Any nonzero value means a rebind is pending. Starting at -1 makes the binding dirty even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AboutVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 10, sIncludes, sViewsWithIds
                )
        );
    }

    private AboutVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppToolBar) bindings[2],
                (ImageView) bindings[3],
                (Group) bindings[9],
                (View) bindings[8],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
                (AppCompatTextView) bindings[7],
                (View) bindings[5],
                (AppCompatTextView) bindings[4]
        );
        // Slot 1 has no id entry, so mapBindings can only fill it from a view tag. When it stays
        // null, mVersionUpgrade is null too and callers must allow for that.
        mVersionUpgrade = bindings[1] != null ? RootViewBinding.bind((View) bindings[1]) : null;
        mRootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag mapBindings read on the root. setRootTag then records this binding
        // on root so it can be looked up from the view.
        mRootView.setTag(null);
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
        // Reports every variable id as set without keeping the value, since this class has no
        // variable fields to store it in.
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
            mDirtyFlags = 0L;
        }
    }
}
