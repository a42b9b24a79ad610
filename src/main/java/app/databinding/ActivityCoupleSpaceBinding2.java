/*
 * Binds the couple space activity layout through the data binding library. The constructor has
 * mapBindings gather the root scroll view and sixteen ID'd views into a 17-slot array, casts each
 * slot and passes them to the superclass. The layout declares no variables and no observed fields,
 * so the only state is the dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.AppToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleIntimacyValueColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleprivilege.CouplePrivilegeColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleroominfo.CoupleRoomInfoPagerColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.CoupleTaskColumnLayout;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;

public class ActivityCoupleSpaceBinding2 extends ActivityCoupleSpaceBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the indices run 1 to 16, and the array size passed below must stay one above the
     * highest index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.more_couple_button, 2);
        sViewsWithIds.put(R.id.couple_list_button, 3);
        sViewsWithIds.put(R.id.start_couple_avatar_container, 4);
        sViewsWithIds.put(R.id.start_avatar_rounded_image_view, 5);
        sViewsWithIds.put(R.id.start_head_wear_image_view, 6);
        sViewsWithIds.put(R.id.end_couple_avatar_container, 7);
        sViewsWithIds.put(R.id.end_avatar_rounded_image_view, 8);
        sViewsWithIds.put(R.id.end_head_wear_image_view, 9);
        sViewsWithIds.put(R.id.couple_space_heart_container, 10);
        sViewsWithIds.put(R.id.day_count_text_view, 11);
        sViewsWithIds.put(R.id.day_text_view, 12);
        sViewsWithIds.put(R.id.couple_room_info_pager_column_layout, 13);
        sViewsWithIds.put(R.id.couple_task_column_layout, 14);
        sViewsWithIds.put(R.id.couple_intimacy_value_column_layout, 15);
        sViewsWithIds.put(R.id.couple_privilege_column_layout, 16);
    }

    // views
    private final NestedScrollView scrollView;

    // bit field for expression variable values
    private long mDirtyFlags = -1;

    public ActivityCoupleSpaceBinding2(DataBindingComponent pBindingComponent,
        View pRoot) {
        // 17 is the slot count: the root at 0 plus the sixteen indexed IDs. A null sIncludes means
        // no included layouts are mapped.
        this(pBindingComponent, pRoot,
        mapBindings(pBindingComponent, pRoot, 17,
        sIncludes, sViewsWithIds));
    }
    private ActivityCoupleSpaceBinding2(DataBindingComponent pBindingComponent, View pRoot,
        Object[] pBindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
        // change. Each cast reads a fixed slot, so the argument order must follow both the
        // superclass constructor and the indices in sViewsWithIds.
        super(pBindingComponent, pRoot, 0
        , (AppToolBar) pBindings[1], (CoupleIntimacyValueColumnLayout) pBindings[15]
        , (AppCompatButton) pBindings[3], (CouplePrivilegeColumnLayout) pBindings[16]
        , (CoupleRoomInfoPagerColumnLayout) pBindings[13], (LinearLayoutCompat) pBindings[10]
        , (CoupleTaskColumnLayout) pBindings[14], (IconNumberTextView) pBindings[11]
        , (AppCompatTextView) pBindings[12], (RoundedImageView) pBindings[5]
        , (FrameLayout) pBindings[4], (AppCompatImageView) pBindings[6]
        , (AppCompatButton) pBindings[2], (RoundedImageView) pBindings[8]
        , (FrameLayout) pBindings[7], (AppCompatImageView) pBindings[9]
        );
        // views
        this.scrollView = (NestedScrollView) pBindings[0];
        // Clears the plain tag that mapBindings read on the root, and setRootTag then stores this
        // binding on the root so it can be looked up later. invalidateAll marks the binding dirty
        // and schedules the first executeBindings.
        this.scrollView.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the flag,
            // and hasPendingBindings then reports false.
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
            // Any nonzero value counts as pending, and requestRebind schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
