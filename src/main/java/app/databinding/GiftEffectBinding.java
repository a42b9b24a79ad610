/*
 * Binds a fifteen-view layout of image views, a text view and containers to its superclass's
 * fields, with a NestedScrollView root. It holds no data variables. mapBindings fills a
 * fifteen-slot array. The superclass constructor takes fourteen of the slots; the root in slot 0
 * is kept in this class's own field. dirtyFlags, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which binds nothing
 * else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GiftEffectBinding extends ViewSwitchEffectsStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_car_effect_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_lucky_gift_notice_image_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_effect_root_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_effect_expand_tips_image_view, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_gift_effect_container, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_lucky_gift_effect_image_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_normal_gift_effect_image_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.full_banner_container, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.full_banner_title_text_view, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.full_banner_expand_tips_image_view, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_full_banner_container, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_room_full_banner_image_view, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_global_full_banner_image_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_birthday_tips_image_view, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // dirty flag
    private  long dirtyFlags = -1L;

    public GiftEffectBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the fourteen id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GiftEffectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the superclass's parameter order, not slot order. They begin with
        // slot 8 (full_banner_container), then slot 10, then slot 9. The index and the cast for
        // each parameter must agree with the id map above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // The superclass constructor has no parameter for the root, so slot 0 is cast and kept
        // here instead.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to identify the root.
        this.rootScrollView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the lock that hasPendingBindings and executeBindings also take.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the constructor invalidates.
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
        // Without tracked observables, field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; there are no views to update.
            this.dirtyFlags = 0;
        }
    }
}
