/*
 * Binds the user home header layout, whose id table covers couple, special friends, family,
 * agency, country and gift-wall views. Its 25 id-mapped views and the root go into the fields of
 * ProfileWrapperBinding. Construction maps the view tree into a 26-slot array once, hands the
 * slots to the superclass, tags the root and schedules a first bind. The binding has no variables
 * or expressions, so hasPendingBindings, invalidateAll and executeBindings share dirtyFlags only
 * to report whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;
import com.pelridor.selnerex.ui.widget.SpecialFriendsView;

public class UserHomeHeaderBinding extends ProfileWrapperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in the constructor after the super call, then to 1 by invalidateAll; after
     * construction it is only touched under synchronized(this).
     */
    private long dirtyFlags;

    // Maps each view id of the layout to its index in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at 1 since slot 0 holds the root NestedScrollView.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_couple_layout, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.sfv_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.centerSpace, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyBackground, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyTitle, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyAvatar, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyJoin, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyName, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.familyLevel, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.agencyBackground, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.agencyTitle, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.agencyAvatar, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.agencyName, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.countryView, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_wall_container, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_title, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_wall_more_vert_image_view, 18);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_wall_list_loading_progress_bar, 19);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_recyclerView, 20);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.view_more_text_view, 21);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.noGiftLayout, 22);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.no_gift_icon, 23);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.no_gift_text, 24);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.no_gift_bottom_space, 25);
    }

    public UserHomeHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // 26 slots: the root at 0 plus the 25 ids. A view whose id is not in the table is not
        // captured.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private UserHomeHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Follows the superclass parameter order: agencyAvatar (slot 13) comes first and
        // view_more_text_view (slot 21) last. The root NestedScrollView at slot 0 is passed to the
        // superclass as well.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[13], (View) bindings[11], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[12], (Space) bindings[4], (CountryIconTextView) bindings[15], (AppCompatImageView) bindings[7], (View) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6], (RecyclerView) bindings[20], (AppCompatTextView) bindings[17], (ConstraintLayout) bindings[16], (PrimaryColorContentLoadingProgressBar) bindings[19], (AppCompatImageView) bindings[18], (View) bindings[25], (AppCompatImageView) bindings[23], (View) bindings[22], (AppCompatTextView) bindings[24], (NestedScrollView) bindings[0], (SpecialFriendsView) bindings[3], (AppCompatTextView) bindings[1], (UserCoupleLayout) bindings[2], (DrawableSizeMutableTextView) bindings[21]);
        // Marks every bit dirty; invalidateAll below narrows this to 1.
        this.dirtyFlags = -1L;
        // Clears the tag of the superclass field scrollView, then setRootTag links the root view
        // to this binding.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, -1 or 1, means a pass is still pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs outside the lock and only asks the runtime to call executeBindings later.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variableId as handled though nothing is stored.
        return true;
    }
}
