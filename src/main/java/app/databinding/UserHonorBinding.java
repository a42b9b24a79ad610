/*
 * Binds the user honor page layout: a scrolling root holding medal, headwear and car sections,
 * each with a title, a list and a load-more text. It has no variables. After mapping its 16 slots
 * and passing the views to the superclass, it only tracks a dirty flag, which invalidateAll sets
 * and executeBindings clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class UserHonorBinding extends FragmentUserInfoStyleBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so nothing nested is bound.
        sIncludes = null;
        // Ids for slots 1 to 15; slot 0 is the NestedScrollView root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medals_container, 1);
        sViewsWithIds.put(R.id.medal_title_text_view, 2);
        sViewsWithIds.put(R.id.medalTipsBackground, 3);
        sViewsWithIds.put(R.id.medalTipsIcon, 4);
        sViewsWithIds.put(R.id.medalTipsText, 5);
        sViewsWithIds.put(R.id.medal_recyclerView, 6);
        sViewsWithIds.put(R.id.loadMoreMedal, 7);
        sViewsWithIds.put(R.id.ll_head_wear, 8);
        sViewsWithIds.put(R.id.head_wear_title_text_view, 9);
        sViewsWithIds.put(R.id.headwear_recyclerView, 10);
        sViewsWithIds.put(R.id.loadMoreHeaderwear, 11);
        sViewsWithIds.put(R.id.ll_car, 12);
        sViewsWithIds.put(R.id.ride_title_text_view, 13);
        sViewsWithIds.put(R.id.car_recyclerView, 14);
        sViewsWithIds.put(R.id.loadMoreCar, 15);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserHonorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserHonorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields. The views are passed in the superclass's parameter
        // order, so each slot index must stay matched to its position whenever the layout changes.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[14]
                , (AppCompatTextView) bindings[9]
                , (RecyclerView) bindings[10]
                , (LinearLayoutCompat) bindings[12]
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (RecyclerView) bindings[6]
                , (View) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[13]
                , (NestedScrollView) bindings[0]
        );
        // Removes the mapping tag from the root view once it has been found.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules one rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that guards every write to the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as handled and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole pass; with no variables, there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
