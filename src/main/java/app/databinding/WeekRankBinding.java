/*
 * Binds a layout with several root views, passed as an array. Three FrameLayouts fill slots 0 to
 * 2, and a CircleImageView and an AppCompatImageView for each of three ranks are mapped by id into
 * slots 3 to 8. The superclass receives the frames in slot order 1, 0, 2 and the image pairs
 * grouped as top1, top2, top3, while the id table lists them as top2, top1, top3. Only
 * mLastClickTime is kept here, and it serves as the dirty marker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class WeekRankBinding extends WeekRankTop3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Used only as the dirty marker: -1 initially, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mLastClickTime = -1L;

    static {
        // Numbering starts at 3 because slots 0 to 2 hold the frames, which have no entry in this
        // table.
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.week_rank_top2_circle_image_view, 3);
        viewsWithIds.put(R.id.week_rank_top2_head_wear_image_view, 4);
        viewsWithIds.put(R.id.week_rank_top1_circle_image_view, 5);
        viewsWithIds.put(R.id.week_rank_top1_head_wear_image_view, 6);
        viewsWithIds.put(R.id.week_rank_top3_circle_image_view, 7);
        viewsWithIds.put(R.id.week_rank_top3_head_wear_image_view, 8);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mLastClickTime = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mLastClickTime != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mLastClickTime = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WeekRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root, Object[] bindings) {
        // root[0] is the view handed to the superclass, and the whole array goes to setRootTag
        // later. Example of the grouping: the top1 pair from slots 5 and 6 is passed before the
        // top2 pair from slots 3 and 4.
        super(bindingComponent, root[0], 0, (FrameLayout)bindings[1], (FrameLayout)bindings[0], (FrameLayout)bindings[2], (CircleImageView)bindings[5], (AppCompatImageView)bindings[6], (CircleImageView)bindings[3], (AppCompatImageView)bindings[4], (CircleImageView)bindings[7], (AppCompatImageView)bindings[8]);
        // All three frames have their mapping tags cleared, since none of them is found through
        // the id table.
        this.rankFirstFrame.setTag((Object)null);
        this.rankSecondFrame.setTag((Object)null);
        this.rankThirdFrame.setTag((Object)null);
        // The array overload records this binding on every root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public WeekRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 9 slots: the three frames plus the six table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
}
