/*
 * Concrete binding for the dialog_pound_egg layout. The public constructor lets mapBindings
 * collect the root plus twenty-one tagged views into a 22-slot array, and the private constructor
 * casts each slot to its declared type and hands them to the parent in its parameter order. The
 * layout binds no variables, so the only state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogQuaviVioBindingImpl extends DialogQuaviVioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 21, and slot 0 holds the root, which is why 22 is
        // passed to mapBindings. A slot's number must match the index read for that view in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.background_image_view, 3);
        sViewsWithIds.put(R.id.reward_list_image_view, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.sliver_egg_radio_button, 6);
        sViewsWithIds.put(R.id.golden_egg_radio_button, 7);
        sViewsWithIds.put(R.id.record_list_image_view, 8);
        sViewsWithIds.put(R.id.iv_lottery_rule, 9);
        sViewsWithIds.put(R.id.iv_lottery_rank, 10);
        sViewsWithIds.put(R.id.iv_lottery_box, 11);
        sViewsWithIds.put(R.id.svga_image_view, 12);
        sViewsWithIds.put(R.id.iv_lottery_box_gift, 13);
        sViewsWithIds.put(R.id.iv_hammer, 14);
        sViewsWithIds.put(R.id.tv_lottery_box_title, 15);
        sViewsWithIds.put(R.id.times_container, 16);
        sViewsWithIds.put(R.id.one_times_button, 17);
        sViewsWithIds.put(R.id.ten_times_button, 18);
        sViewsWithIds.put(R.id.hundred_times_button, 19);
        sViewsWithIds.put(R.id.tv_lottery_box_recharge, 20);
        sViewsWithIds.put(R.id.place_holder, 21);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public DialogQuaviVioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogQuaviVioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: tv_lottery_box_title is slot 15 and is passed last as tvLotteryBoxTitle, while
        // background_image_view at slot 3 goes first. A mismatched index would throw
        // ClassCastException or bind the wrong view of the same type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pelridor.selnerex.ui.widget.quavivio.bannerview.BannerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // The root is a LinearLayoutCompat held here, separate from rootContainer at slot 2. If
        // slot 0 held another type, this cast would fail during construction.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);

        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit, replacing the all-ones initial value, so hasPendingBindings
        // stays true until requestRebind leads to executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
