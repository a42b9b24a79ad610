/*
 * Concrete data binding for a layout that inflates to an array of root views. It passes six views
 * into GiftWeeklyStarTipsBinding and has no variables or observable fields. The public constructor
 * lets mapBindings gather the views into a six-slot array. The private one casts each slot to its
 * parent parameter, clears binding tags and marks the binding dirty. executeBindings later only
 * resets that dirty state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AvatarHeadWearBinding extends GiftWeeklyStarTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to array slots. The two IDs here go to slots 4 and 5, and mapBindings fills
     * slots 0 to 3 from the binding tags on the views.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.avatar_image_view, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.head_wear_image_view, 5);
    }

    public AvatarHeadWearBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewIndexMap));
    }
    private AvatarHeadWearBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 3 comes
        // first and slot 0 fourth. A slot holding another view type throws ClassCastException
        // here. roots[0] becomes the binding root.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (com.pelridor.selnerex.ui.widget.MarqueeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the binding tags on the four tag-mapped views once they have been collected.
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.badgeImage.setTag(null);
        this.tipText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0, the only bit this class uses.
                // Any nonzero value means a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
