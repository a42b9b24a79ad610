/*
 * Builds the microphone seat binding from an inflated root. mapBindings walks the view tree once
 * and fills a 13-slot array: slot 0 holds the root and slots 1 to 12 hold the views whose ids are
 * listed in sViewsWithIds. The private constructor casts each slot into the matching superclass
 * field. The layout declares no variables, so the binding methods do no view work. The only
 * mutable state is mDirtyFlags, read and written under this object's lock, which invalidateAll
 * sets and executeBindings clears.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ItemRoomOwnerMicrophoneSeatsBindingImpl extends ItemRoomOwnerMicrophoneSeatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the mapped array. For example, R.id.wave_view
        // maps to 2, so bindings[2] is cast to MicSpeakingRoundedWaveView and becomes waveView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.micro_container, 1);
        sViewsWithIds.put(R.id.wave_view, 2);
        sViewsWithIds.put(R.id.user_avatar_container, 3);
        sViewsWithIds.put(R.id.user_avatar_circle_image_view, 4);
        sViewsWithIds.put(R.id.head_wear_image_view, 5);
        sViewsWithIds.put(R.id.head_wear_svga_image_view, 6);
        sViewsWithIds.put(R.id.vip_level_medal_view, 7);
        sViewsWithIds.put(R.id.up_mic_image_view, 8);
        sViewsWithIds.put(R.id.room_owner_status_image_view, 9);
        sViewsWithIds.put(R.id.lock_mic_image_view, 10);
        sViewsWithIds.put(R.id.mute_mic_image_view, 11);
        sViewsWithIds.put(R.id.nick_text_view, 12);
    }

    public ItemRoomOwnerMicrophoneSeatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve id entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRoomOwnerMicrophoneSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, where
        // DataBindingUtil.getBinding can later find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because no variable has its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a binding counts as pending from construction until
            // the first executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, since no view takes bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
