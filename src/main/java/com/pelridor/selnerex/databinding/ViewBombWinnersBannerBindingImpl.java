/*
 * Builds the bomb winners banner binding from a ConstraintLayout root. mapBindings walks the tree
 * into an eleven-slot array. The private constructor casts slots 1–10 into the parent's fields in
 * the parent's name order and keeps slot 0 as a private root. There are no variables or observed
 * fields, so the single dirty flag only records whether executeBindings has run since the last
 * invalidation.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class ViewBombWinnersBannerBindingImpl extends ViewBombWinnersBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Slot numbers follow this ID order, not the field order used by the parent constructor.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.avatar_image_view, 1);
        viewIdIndexes.put(R.id.background_image_view, 2);
        viewIdIndexes.put(R.id.nick_text_view, 3);
        viewIdIndexes.put(R.id.bomb_level_container, 4);
        viewIdIndexes.put(R.id.bomb_level_image_view, 5);
        viewIdIndexes.put(R.id.bomb_level_text_view, 6);
        viewIdIndexes.put(R.id.part2_text_view, 7);
        viewIdIndexes.put(R.id.gift_icon_image_view, 8);
        viewIdIndexes.put(R.id.coin_text_view, 9);
        viewIdIndexes.put(R.id.in_current_room_icon_text_view, 10);
    }

    private long dirtyFlags;

    public ViewBombWinnersBannerBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        // Eleven slots: root at 0 plus the ten IDs above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11,
                includedLayouts, viewIdIndexes));
    }

    private ViewBombWinnersBannerBindingImpl(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // Maps slots to parameters by field name: coin_text_view sits in slot 9 yet is the sixth
        // view argument, coinTextView, and nick_text_view in slot 3 becomes the ninth,
        // nickTextView.
        super(dataBindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (DrawableTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (VipExclusiveTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
        );
        // -1 sets every bit, marking all state dirty until invalidateAll narrows it to 1.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable IDs exist, so every call reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

}
