/*
 * Binds a weekly task column whose layout yields several root views. The constructor takes a View
 * array, maps it with mapBindings into a nine-slot array, and passes root[0] to
 * CoupleTaskColumnBinding as the binding root. Slot 0 is kept in this class as the FrameLayout
 * root, and the other slots fill the parent's view fields. The class has no variables or
 * observable fields, so its dirty flag only records whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;

public class WeeklyTasksBinding extends CoupleTaskColumnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 have no id entry here. The constructor still reads them from the bindings
        // array and clears the tags of the two image views.
        sViewsWithIds.put(R.id.weekly_tasks_text_view, 3);
        sViewsWithIds.put(R.id.weekly_tasks_progress_bar, 4);
        sViewsWithIds.put(R.id.progress_text_view, 5);
        sViewsWithIds.put(R.id.current_couple_week_task_status_text_view, 6);
        sViewsWithIds.put(R.id.weekly_tasks_cover_image_view, 7);
        sViewsWithIds.put(R.id.lock_image_view, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * root must hold at least one view, since root[0] is read for the parent constructor; an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    public WeeklyTasksBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WeeklyTasksBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots go in the parent's parameter order: status text (6), lock image (8), progress text
        // (5), the two ColorSwitchableImageViews (2, then 1), cover (7), progress bar (4), title
        // (3).
        super(bindingComponent, root[0], 0, (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[5], (ColorSwitchableImageView) bindings[2], (ColorSwitchableImageView) bindings[1], (RoundedImageView) bindings[7], (ProgressBar) bindings[4], (CoupleLevelTextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        // setRootTag receives the whole array, so each root view can lead back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
