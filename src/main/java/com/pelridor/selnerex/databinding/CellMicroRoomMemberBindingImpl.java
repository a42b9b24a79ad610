/*
 * Concrete binding for the micro-room member cell that resolves its views once and binds no data
 * variables. mapBindings fills a fourteen-slot array, with slot 0 holding the root RelativeLayout
 * and slots 1 to 13 holding the views whose ids appear in the static table. The private
 * constructor hands those slots to the base constructor and keeps the root in its own field.
 * Rebinding comes down to a dirty flag that invalidateAll sets and executeBindings clears.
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

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.WaveView;

public class CellMicroRoomMemberBindingImpl extends CellMicroRoomMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public CellMicroRoomMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 14 is one root slot plus the thirteen table entries, so it must grow with any id added
        // to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes,
                sparseIntArray));
    }

    private CellMicroRoomMemberBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {

        // Slot indices come from the id table, while argument order follows the base constructor;
        // for example glamour_text_view maps to 13, so bindings[13] is the third argument, and
        // wave_view maps to 1, the last argument.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[9],
                (ImageView) bindings[11], (FrameLayout) bindings[2], (ImageView) bindings[10],
                (AppCompatTextView) bindings[12], (ImageView) bindings[8], (CircleImageView) bindings[4], (RelativeLayout) bindings[3], (WaveView) bindings[1]);
        this.dirtyFlags = -1;

        this.rootLayout = (RelativeLayout) bindings[0];


        // Clears the root's tag, and then the root view is tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Setting 1 makes hasPendingBindings return true until executeBindings resets the flag
            // to 0.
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

        // Every id is reported as handled though nothing is stored, since this binding keeps no
        // variables.
        return true;

    }


    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.pelridor.selnerex.R.id.wave_view, 1);
        sparseIntArray.put(com.pelridor.selnerex.R.id.micro_container, 2);
        sparseIntArray.put(com.pelridor.selnerex.R.id.user_avatar_container, 3);
        sparseIntArray.put(com.pelridor.selnerex.R.id.user_avatar_circle_image_view, 4);
        sparseIntArray.put(com.pelridor.selnerex.R.id.decor_image_view, 5);
        sparseIntArray.put(com.pelridor.selnerex.R.id.charm_header_image_view, 6);
        sparseIntArray.put(com.pelridor.selnerex.R.id.gender_text_view, 7);
        sparseIntArray.put(com.pelridor.selnerex.R.id.up_mic_image_view, 8);
        sparseIntArray.put(com.pelridor.selnerex.R.id.lock_mic_image_view, 9);
        sparseIntArray.put(com.pelridor.selnerex.R.id.mute_mic_image_view, 10);
        sparseIntArray.put(com.pelridor.selnerex.R.id.mic_user_vip_image_view, 11);
        sparseIntArray.put(com.pelridor.selnerex.R.id.nick_text_view, 12);
        sparseIntArray.put(com.pelridor.selnerex.R.id.glamour_text_view, 13);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
