/*
 * Concrete binding for the winners-details layout. One pass over the inflated tree finds the views
 * by id, nine of them go to the parent, and the scrolling root is kept privately. A dirty flag
 * tracks whether a rebind is pending, and with nothing bound a rebind only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentWinnersDetailsBindingImpl extends FragmentWinnersDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9 after the root in slot 0, so mapBindings is called with size
        // 10. Adding a view needs a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.top1_active_room_ranking_head_view, 2);
        sViewsWithIds.put(R.id.top1_nickname_text_view, 3);
        sViewsWithIds.put(R.id.id_text_view, 4);
        sViewsWithIds.put(R.id.coin_value_text_view, 5);
        sViewsWithIds.put(R.id.detonator_active_room_ranking_head_view, 6);
        sViewsWithIds.put(R.id.detonator_nickname_text_view, 7);
        sViewsWithIds.put(R.id.detonator_id_text_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWinnersDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWinnersDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order, not slot order. For example,
        // coin_value_text_view in slot 5 comes first and recycler_view in slot 9 is sixth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[6]
            , (com.pelridor.selnerex.res.widget.IDTextView) bindings[8]
            , (com.pelridor.selnerex.ui.widget.AutoScrollTextView) bindings[7]
            , (com.pelridor.selnerex.res.widget.IDTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView) bindings[2]
            , (com.pelridor.selnerex.ui.widget.AutoScrollTextView) bindings[3]
            );
        // The NestedScrollView root has no public field, so it is kept here. Its tag is cleared
        // before setRootTag stores this binding on root for lookup from the view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks one pending pass. requestRebind schedules executeBindings,
                // which resets the flags to 0 so that hasPendingBindings turns false.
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
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no change triggers a rebind.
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
