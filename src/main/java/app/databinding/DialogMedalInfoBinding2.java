/*
 * Maps the medal info dialog's view tree into the fields of DialogMedalInfoBinding and evaluates
 * no binding expressions. The public constructor walks the root once with mapBindings, then the
 * private one casts each slot and hands it to the superclass. A single dirty flag tracks whether a
 * rebind is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public class DialogMedalInfoBinding2 extends DialogMedalInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left for the tagged root, so
     * the array built from this map has 13 entries, indexes 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.dialog_medal_info_medal_image_view, 2);
        sViewsWithIds.put(R.id.nick_name_text_view, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ll_level, 6);
        sViewsWithIds.put(R.id.ll_level1, 7);
        sViewsWithIds.put(R.id.iv_level1, 8);
        sViewsWithIds.put(R.id.ll_level2, 9);
        sViewsWithIds.put(R.id.iv_level2, 10);
        sViewsWithIds.put(R.id.ll_level3, 11);
        sViewsWithIds.put(R.id.iv_level3, 12);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    private final ScrollView rootScroll;

    public DialogMedalInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogMedalInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SVGAImageView) bindings[2], (ImageView) bindings[8],
                (ImageView) bindings[10], (ImageView) bindings[12], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
                (AppCompatTextView) bindings[3], (LinearLayout) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // Slot 0 holds the layout's root, cast to ScrollView; this cast throws if the root's type
        // in the layout changes.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // invalidate all at begin
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings and invalidateAll, which use the same
        // monitor, from seeing a half-finished update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int viewId) {
        return false;
    }
}
