/*
 * Maps the R.layout plant dialog tree onto the view fields declared by DialogPlantBeanBinding,
 * with no variables and no observable fields. The public constructor has the library walk the view
 * tree into a 28-slot array using the static id table. The private constructor casts each slot to
 * the type the parent expects. The dirty-flag methods only track whether a rebind is pending,
 * since executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView;

public class PlantDialogBinding extends DialogPlantBeanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. Slot 0 is the root, so the 27 ids
        // fill slots 1 to 27 and the count passed below is 28. Adding an id needs a new number, a
        // larger count and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_empty_plant_dialog, 1);
        sViewsWithIds.put(R.id.iv_home_bg, 2);
        sViewsWithIds.put(R.id.iv_seed, 3);
        sViewsWithIds.put(R.id.iv_recharge_bg, 4);
        sViewsWithIds.put(R.id.tv_gold, 5);
        sViewsWithIds.put(R.id.dtv_recharge, 6);
        sViewsWithIds.put(R.id.space_gold_start, 7);
        sViewsWithIds.put(R.id.space_recharge_end, 8);
        sViewsWithIds.put(R.id.iv_nutrition_free, 9);
        sViewsWithIds.put(R.id.iv_nutrition_once, 10);
        sViewsWithIds.put(R.id.iv_nutrition_10_times, 11);
        sViewsWithIds.put(R.id.tv_free_times, 12);
        sViewsWithIds.put(R.id.iv_rule, 13);
        sViewsWithIds.put(R.id.iv_record, 14);
        sViewsWithIds.put(R.id.iv_rank, 15);
        sViewsWithIds.put(R.id.iv_reward, 16);
        sViewsWithIds.put(R.id.iv_nutrition_50_times, 17);
        sViewsWithIds.put(R.id.space_50_times, 18);
        sViewsWithIds.put(R.id.group_50_times, 19);
        sViewsWithIds.put(R.id.iv_nutrition_100_times, 20);
        sViewsWithIds.put(R.id.space_100_times, 21);
        sViewsWithIds.put(R.id.group_100_times, 22);
        sViewsWithIds.put(R.id.iv_close, 23);
        sViewsWithIds.put(R.id.svga_seed, 24);
        sViewsWithIds.put(R.id.svga_reward, 25);
        sViewsWithIds.put(R.id.group_free_times, 26);
        sViewsWithIds.put(R.id.tv_anim_setting, 27);
    }

    public PlantDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, so no variable ever reaches the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a rebind as pending, and executeBindings sets it back to 0 when
            // the scheduled rebind runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private PlantDialogBinding(DataBindingComponent bindingComponent, @NonNull View main, @Nullable Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in id order. bindings[6], the
        // dtv_recharge view, comes first, and bindings[1], the top empty view, comes last. Slot 5,
        // tv_gold, is cast to ScrollNumericTextView, and slots 24 and 25 are cast to
        // SVGAImageView, so the views with those ids must have those classes or the cast throws.
        super(bindingComponent, main, 0, (DrawableTextView) bindings[6], (Group) bindings[22], (Group) bindings[19], (Group) bindings[26], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[3], (View) bindings[21], (View) bindings[18], (Space) bindings[7], (Space) bindings[8], (SVGAImageView) bindings[25], (SVGAImageView) bindings[24], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[12], (ScrollNumericTextView) bindings[5], (View) bindings[1]);
        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then associates this binding with the root view.
        this.mRootLayout.setTag(null);
        setRootTag(main);
        invalidateAll();
    }
}
