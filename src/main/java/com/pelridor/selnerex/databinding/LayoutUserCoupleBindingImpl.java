/*
 * Places the eight mapped user couple views into the parent's fields and keeps one dirty bit for
 * rebind bookkeeping. The layout has no variables or observed fields, so invalidateAll only
 * schedules a pass and executeBindings only clears the flag. The only visible effect of a binding
 * pass is the state that hasPendingBindings reports.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutUserCoupleBindingImpl extends LayoutUserCoupleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Initialised with all bits set, so the binding is pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserCoupleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Eight slots match the eight views; all are found by binding tag because no id table is
        // supplied.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 8, sIncludes, sViewsWithIds));
    }
    private LayoutUserCoupleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot numbers follow the tag indices, not field order; for example the background image
        // sits at slot 0, nameText comes from slot 6 and rankingHeadLeft from slot 7.
        super(bindingComponent, views[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.pelridor.selnerex.ui.widget.ScalingImageView) bindings[3]
            , (com.pelridor.selnerex.ui.user.userinfo.profile.view.CoupleStarLevelView) bindings[1]
            , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.FloatingEffectView) bindings[4]
            , (com.pelridor.selnerex.ui.widget.ScalingImageView) bindings[2]
            , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[5]
            );
        // Drops the mapping tags so the views carry no leftover tags.
        this.bgImage.setTag(null);
        this.nameText.setTag(null);
        this.avatarLeft.setTag(null);
        this.starLevel.setTag(null);
        this.rankingHeadLeft.setTag(null);
        this.effectView.setTag(null);
        this.avatarRight.setTag(null);
        this.rankingHeadRight.setTag(null);
        this.setRootTag(views);
        // Marks the binding dirty and requests a pass, which on execution simply resets the flag.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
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
        // Always false, since the layout registers no observables whose changes would need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll, so a concurrent write is never
            // half-seen; a later invalidateAll sets the flag again and requests another pass.
            mDirtyFlags = 0;
        }
    }
}
