/*
 * Concrete binding for the micro-room owner cell that resolves its views once and binds no data
 * variables. mapBindings fills a sixteen-slot array from the static id table, with slot 0 holding
 * the root. The private constructor passes all sixteen slots to the base constructor, including
 * slot 0 as the rootLayout argument. A dirty flag drives the rebind cycle: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.WaveView;

public class CellMicroRoomOwnerBindingImpl extends CellMicroRoomOwnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long dirtyFlags;

    public CellMicroRoomOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 16 covers slot 0 for the root plus the fifteen ids in the table at indices 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes,
                sparseIntArray));
    }

    private CellMicroRoomOwnerBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {

        // Slots are passed in base-constructor order; for example svga_image_view maps to 6, so
        // bindings[6] is cast to SVGAImageView and passed fifth, and charm_header_image_view maps
        // to 14, the first view argument.
        super(bindingComponent, root, 0, (ImageView) bindings[14], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[15], (ImageView) bindings[5], (SVGAImageView) bindings[6],
                (ImageView) bindings[10], (ImageView) bindings[7], (FrameLayout) bindings[1],
                (ImageView) bindings[11], (AppCompatTextView) bindings[13], (RelativeLayout) bindings[0],
                (ImageView) bindings[9], (ImageView) bindings[8], (CircleImageView) bindings[4],
                (RelativeLayout) bindings[3], (WaveView) bindings[2]);
        this.dirtyFlags = -1;

        // rootLayout is the inherited field that the super call set from bindings[0], so it can be
        // used here; its tag is cleared before the root view is tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // 1 marks a pending rebind, and the call to invalidateAll during construction replaces
            // the -1 set there.
            dirtyFlags = 1;
        }
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id while storing nothing, as this binding holds no variables.
        return true;

    }


    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.pelridor.selnerex.R.id.micro_container, 1);
        sparseIntArray.put(com.pelridor.selnerex.R.id.wave_view, 2);
        sparseIntArray.put(com.pelridor.selnerex.R.id.user_avatar_container, 3);
        sparseIntArray.put(com.pelridor.selnerex.R.id.user_avatar_circle_image_view, 4);
        sparseIntArray.put(com.pelridor.selnerex.R.id.decor_image_view, 5);
        sparseIntArray.put(com.pelridor.selnerex.R.id.svga_image_view, 6);
        sparseIntArray.put(com.pelridor.selnerex.R.id.mic_user_vip_image_view, 7);
        sparseIntArray.put(com.pelridor.selnerex.R.id.up_mic_image_view, 8);
        sparseIntArray.put(com.pelridor.selnerex.R.id.room_owner_status_image_view, 9);
        sparseIntArray.put(com.pelridor.selnerex.R.id.lock_mic_image_view, 10);
        sparseIntArray.put(com.pelridor.selnerex.R.id.mute_mic_image_view, 11);
        sparseIntArray.put(com.pelridor.selnerex.R.id.gender_text_view, 12);
        sparseIntArray.put(com.pelridor.selnerex.R.id.nick_text_view, 13);
        sparseIntArray.put(com.pelridor.selnerex.R.id.charm_header_image_view, 14);
        sparseIntArray.put(com.pelridor.selnerex.R.id.glamour_text_view, 15);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, and hasPendingBindings then returns
            // false until invalidateAll runs again.
            dirtyFlags = 0;
        }

    }
}
