/*
 * Concrete data binding for a recharge reward dialog layout that finds the dialog's views once and
 * hands them to its parent binding class as typed fields. The public constructor calls
 * ViewDataBinding.mapBindings to fill a ten-slot array, using sViewsWithIds to place each view id
 * in its slot. The private constructor casts the slots to view types and forwards them. No
 * variables or observables are bound, so the dirty-flag methods only set and clear a single flag,
 * and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;

/**
 * Unqualified R here is com.selnerex.uikit.R. Ids from other modules are written with their full
 * package.
 */
public class DialogRechargeRewardBinding extends DialogRechargeRewardTipsBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must stay below the count of 10 given to mapBindings; slot 0 is absent from
        // this map and holds the layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.recharge_countdown_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.countdown_text, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.outside_24hours_reward_tips_text_view, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.recycler_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_button, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.outside_24hours_recharge_reward_tips_text_view, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_view, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value with the single flag 0x1.
     */
    private long mDirtyFlags = -1L;
    public DialogRechargeRewardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogRechargeRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 7
        // (confirm_button) goes second and slot 9 (dismiss_view) fourth. Each cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (DrawableTextView) bindings[7]
            , (CountdownView) bindings[4]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (CardView) bindings[3]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[2]
        );
        // Slot 0 is the root container. Its tag is cleared after mapping, and setRootTag then
        // stores this binding on the root so DataBindingUtil.getBinding can find it.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    private final LinearLayoutCompat rootLayout;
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
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
