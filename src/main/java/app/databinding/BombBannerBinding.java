/*
 * Binds a banner dialog layout by looking up its views once and handing them to
 * ElroRaDialogBinding. The constructor runs mapBindings over the root to fill a ten-slot array,
 * casts each slot to its view type, clears the root's tag and registers this binding on the root.
 * It then calls invalidateAll to schedule a pass. Each later pass through executeBindings only
 * resets dirtyFlags, so hasPendingBindings reports true from construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.elrora.view.BombWinnersBannerView;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

/**
 * Concrete binding for a layout with no variables. It only maps views by id into the fields of
 * ElroRaDialogBinding, so a binding pass amounts to clearing the dirty flag.
 */
public class BombBannerBinding extends ElroRaDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is pending. It is guarded by this object's lock, because a
     * write to a long is not guaranteed to be atomic or visible across threads without one.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.full_service_banner_view, 1);
        sparseIntArray.put(R.id.body_container, 2);
        sparseIntArray.put(R.id.tab_list_recycler_view, 3);
        sparseIntArray.put(R.id.view_pager, 4);
        sparseIntArray.put(com.pelridor.selnerex.R.id.loading_progress, 5);
        sparseIntArray.put(R.id.rule_image_view, 6);
        sparseIntArray.put(R.id.shoulders_image_view, 7);
        sparseIntArray.put(R.id.top_anchor_view, 8);
        sparseIntArray.put(com.pelridor.selnerex.R.id.title_text_view, 9);
    }

    public BombBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root and slots 1 to 9 follow sViewsWithIds, so the count 10 must stay
        // one more than the largest index there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BombBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the super constructor: for example bindings[2], the
        // body_container view, goes first as the ConstraintLayout, and bindings[1], the banner
        // view, goes second.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (BombWinnersBannerView) bindings[1], (PrimaryColorContentLoadingProgressBar) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (RecyclerView) bindings[3], (AppCompatTextView) bindings[9], (View) bindings[8], (ViewPager2) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
