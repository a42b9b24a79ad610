/*
 * Binds the views of an inflated layout to the fields of BombWinnersBannerBinding and carries no
 * variables to push into them. The public constructor asks ViewDataBinding.mapBindings to walk the
 * root and fill an 11-slot array, using sViewsWithIds to place each view that has an id at its
 * slot. The private constructor then casts those slots into the superclass fields. The dirty flag
 * only records whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class BombLevelItemBindingImpl extends BombWinnersBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so slots 1 to 10
        // hold the ten child views, which is why mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.avatar_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 2);
        sViewsWithIds.put(R.id.nick_text_view, 3);
        sViewsWithIds.put(R.id.bomb_level_container, 4);
        sViewsWithIds.put(R.id.bomb_level_image_view, 5);
        sViewsWithIds.put(R.id.bomb_level_text_view, 6);
        sViewsWithIds.put(R.id.part2_text_view, 7);
        sViewsWithIds.put(R.id.gift_icon_image_view, 8);
        sViewsWithIds.put(R.id.coin_text_view, 9);
        sViewsWithIds.put(R.id.in_current_room_icon_text_view, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BombLevelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null sIncludes means no included layouts are expected, so only sViewsWithIds decides
        // where views land.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BombLevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the superclass constructor's parameters, not the slot
        // numbers: slot 9 (coin text) comes before slot 8 (gift icon). Mixing the two lists up
        // would hand a field the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (DrawableTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (VipExclusiveTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then stores this binding on the root so the
        // view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }
    /**
     * Starts at -1 so that hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to bind, so a bind pass only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every variableId and ignores the value, so the result is true for any input.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

}
