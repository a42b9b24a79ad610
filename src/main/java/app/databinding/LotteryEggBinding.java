/*
 * Concrete binding for a lottery screen with a LinearLayoutCompat root. It maps these views into
 * the fields of QuaviVioDialogBinding: a banner, background and list images, a radio group with
 * two egg choices, rule, rank and box images, an SVGA animation view, a hammer image, one, ten and
 * hundred times buttons, a recharge text and a placeholder. The public constructor has mapBindings
 * fill a 22-slot array, the private one casts each slot into the superclass and keeps the root,
 * and executeBindings only clears the dirty flag because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.ui.widget.quavivio.bannerview.BannerView;

public class LotteryEggBinding extends QuaviVioDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 1 to 21 to the ids below; slot 0 is the root, which is why the public
     * constructor passes 22. Adding an id means raising that count and inserting the view into the
     * superclass call.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Held only so its tag can be cleared in the constructor; the superclass never receives it.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Starts non-zero, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(com.pelridor.selnerex.R.id.banner_view, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.root_container, 2);
        viewIdMap.put(com.pelridor.selnerex.R.id.background_image_view, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.reward_list_image_view, 4);
        viewIdMap.put(com.pelridor.selnerex.R.id.radio_group, 5);
        viewIdMap.put(com.pelridor.selnerex.R.id.sliver_egg_radio_button, 6);
        viewIdMap.put(com.pelridor.selnerex.R.id.golden_egg_radio_button, 7);
        viewIdMap.put(com.pelridor.selnerex.R.id.record_list_image_view, 8);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_lottery_rule, 9);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_lottery_rank, 10);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_lottery_box, 11);
        viewIdMap.put(com.pelridor.selnerex.R.id.svga_image_view, 12);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_lottery_box_gift, 13);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_hammer, 14);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_lottery_box_title, 15);
        viewIdMap.put(com.pelridor.selnerex.R.id.times_container, 16);
        viewIdMap.put(com.pelridor.selnerex.R.id.one_times_button, 17);
        viewIdMap.put(com.pelridor.selnerex.R.id.ten_times_button, 18);
        viewIdMap.put(com.pelridor.selnerex.R.id.hundred_times_button, 19);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_lottery_box_recharge, 20);
        viewIdMap.put(com.pelridor.selnerex.R.id.place_holder, 21);
    }

    public LotteryEggBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, includedLayouts, viewIdMap));
    }

    private LotteryEggBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 19,
        // the hundred_times_button view, is passed fourth, and slot 21, the place_holder, is
        // passed as a plain View.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[3], (BannerView) objArr[1], (AppCompatRadioButton) objArr[7], (AppCompatImageView) objArr[19], (ImageView) objArr[14], (AppCompatImageView) objArr[11], (ImageView) objArr[13], (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[9], (AppCompatImageView) objArr[17], (View) objArr[21], (RadioGroup) objArr[5], (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[2], (AppCompatRadioButton) objArr[6], (SVGAImageView) objArr[12], (AppCompatImageView) objArr[18], (LinearLayoutCompat) objArr[16], (DrawableTextView) objArr[20], (AppCompatTextView) objArr[15]);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        // Clears the binding tag on the root after mapping, so the tag no longer carries the
        // binding marker.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so one pass runs even though no
        // expression is bound.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
