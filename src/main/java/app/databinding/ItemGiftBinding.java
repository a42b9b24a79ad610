/*
 * Binds the gift panel item, which has one RelativeLayout root and nineteen id-tagged children.
 * These include the gift image and text views, a lock status view, a row of icons and a package
 * counter, all passed to GiftPanelItemBinding. The layout is walked once in the constructor. After
 * that the class only tracks a single pending-rebind flag, since it binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftLockStatusView;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;

public class ItemGiftBinding extends GiftPanelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers fix where each view lands in the array that mapBindings returns. Slot 0 holds
     * the root RelativeLayout, so these ids fill 1 to 19.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_image, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_item, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.lock_status_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_name, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_item_name, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_gold, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_pea, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.ll_icons, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_discount, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_gift_week, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_gift_limit_time, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_gift_effect, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_sound_effect, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_gift_new, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_gift_noble, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_package_num, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_couple_level_label_view, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_naming, 18);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_room_gift_select, 19);
    }
    private long dirtyFlags = -1L;
    public ItemGiftBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots are requested: 19 for the ids plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the type at that position. For instance, slot 17 is passed first as a
        // plain View, and slot 0, the root, goes in sixth as a RelativeLayout. Renumbering the ids
        // above without updating these indexes would hand views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[17]
            , (AppCompatTextView) bindings[6]
            , (ColorSwitchableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[19]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[8]
            , (GiftLockStatusView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[18]
            , (DrawableTextView) bindings[16]
            );
        // contentLayout is a field of the superclass. Its tag is cleared here before this binding
        // is set as the root's tag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, which turns hasPendingBindings
            // false.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 rather than back to the initial -1; any nonzero value counts as pending, so
            // both mean the same to hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
