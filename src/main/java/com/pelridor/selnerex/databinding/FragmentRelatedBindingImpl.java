/*
 * Concrete binding for the related-rooms layout. One pass over the inflated tree finds the views
 * by id, eight of them go to the parent, and the root linear layout is kept privately. A dirty
 * flag marks pending work, and since no variables are bound, a rebind only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentRelatedBindingImpl extends FragmentRelatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root and the ids fill
        // 1 to 8, hence the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.related_own_room_head_view, 1);
        sViewsWithIds.put(R.id.room_indicator, 2);
        sViewsWithIds.put(R.id.room_type_radio_group, 3);
        // recenty_radio_button fills slot 4, which the constructor passes as recentRadioButton.
        sViewsWithIds.put(R.id.recenty_radio_button, 4);
        sViewsWithIds.put(R.id.joined_radio_button, 5);
        sViewsWithIds.put(R.id.follow_radio_button, 6);
        sViewsWithIds.put(R.id.guild_radio_button, 7);
        sViewsWithIds.put(R.id.room_viewpager, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (com.pelridor.selnerex.ui.related.view.RelatedOwnRoomHeadView) bindings[1]
            , (com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[8]
            );
        // The root has no public field in the parent, so it is held here. Its tag is cleared
        // before setRootTag stores this binding on root for lookup from the view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flag value with the single bit 0x1 and schedules the
        // first rebind.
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
        // Accepts any id without storing the value, since the layout binds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
