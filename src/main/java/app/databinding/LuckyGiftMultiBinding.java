/*
 * Concrete data-binding implementation for a layout with several root views and no variables. The
 * constructor receives the roots as an array and has mapBindings fill 12 slots: slots 3 to 11 come
 * from the ids in sViewsWithIds, and slots 0 to 2 from binding tags. It then passes the cast slots
 * to LuckyGiftTipViewBinding, using views[0] as the primary root. mDirtyFlags, guarded by the
 * instance lock, tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelridor.selnerex.R;

public class LuckyGiftMultiBinding extends LuckyGiftTipViewBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tip_text_view, 3);
        sViewsWithIds.put(R.id.help_image_view, 4);
        sViewsWithIds.put(R.id.lucky_gift_multi_guideline, 5);
        sViewsWithIds.put(R.id.gift_tip_multi_text, 6);
        sViewsWithIds.put(R.id.gift_tip_multi_bottom_guideline, 7);
        sViewsWithIds.put(R.id.gift_tip_multi_desc, 8);
        sViewsWithIds.put(R.id.lucky_gift_multi_vertical_guideline, 9);
        sViewsWithIds.put(R.id.lucky_gift_multi_text, 10);
        sViewsWithIds.put(R.id.lucky_gift_multi_rule, 11);
    }

    public LuckyGiftMultiBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        // The View[] overload of mapBindings walks every root, so a view in any of them can land
        // in the 12-slot array.
        this(bindingComponent, views, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, views, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // No variables exist, so any index reports success without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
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
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private LuckyGiftMultiBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slots 0 to 2 hold tagged views (a LinearLayoutCompat, an AppCompatImageView and a
        // ConstraintLayout). The remaining slots are cast to their guideline and text types, and a
        // view of another type throws ClassCastException.
        super(bindingComponent, views[0], 0, (Guideline) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (Guideline) bindings[5], (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (Guideline) bindings[9], (LinearLayoutCompat) bindings[0],
                (AppCompatTextView) bindings[3]);
        // Tags read during mapping are cleared before setRootTag stores this binding on the roots.
        badgeImage.setTag(null);
        rootLayout.setTag(null);
        buttonRow.setTag(null);
        // The array form tags every root, so DataBindingUtil.getBinding on any of them returns
        // this binding.
        setRootTag(views);
        invalidateAll();
    }
}
