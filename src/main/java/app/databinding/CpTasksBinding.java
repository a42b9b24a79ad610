/*
 * Binds a nineteen-view task list layout to its superclass's fields: a ConstraintLayout root plus
 * eighteen children found by id, namely text views, buttons, a FrameLayout and a ProgressBar. It
 * holds no data variables. mapBindings fills a nineteen-slot array, and the private constructor
 * casts each slot into the superclass's parameter order. dirtyFlags, guarded by the instance lock,
 * is set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CpTasksBinding extends BottomSheetDialogWeeklyTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 18 in the order listed, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.clean_the_house_once_a_day_title_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.clean_the_house_once_a_day_subtitle_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.clean_the_house_once_a_day_button, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.both_cps_are_on_mic_title_text_view, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cp_mic_weekly_tasks_container, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.weekly_tasks_progress_bar, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.progress_tips_text_view, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.both_cps_are_on_mic_go_button, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_regular_gifts_to_each_other_title_text_view, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_regular_gifts_to_each_other_subtitle_text_view, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_regular_gifts_to_each_other_button, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_cp_gifts_to_each_other_title_text_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_cp_gifts_to_each_other_subtitle_text_view, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_cp_gifts_to_each_other_go_button, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.invite_friends_to_like_cp_space_title_text_view, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.invite_friends_to_like_cp_space_subtitle_text_view, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.share_button, 18);
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public CpTasksBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus the eighteen id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CpTasksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. The first is slot
        // 9 (both_cps_are_on_mic_go_button) and the second is slot 5. Renumbering an id above
        // means updating its index here too; otherwise views land in the wrong fields or a cast
        // fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            );
        // taskRoot is the root view at slot 0. Its binding tag is cleared once mapping is done.
        this.taskRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings.
                dirtyFlags = 0x1L;
        }
        // Schedules a deferred pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observables are tracked, so no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
