/*
 * Concrete binding for the voice group item. A static table maps each child id to a slot index.
 * mapBindings walks the root view and fills a 13-slot array in which slot 0 is the root, and the
 * private constructor casts those slots into the base class fields. The binding stores no
 * variables and reacts to no field changes, so dirtyFlags only records whether a rebind has been
 * requested since the last executeBindings, which clears it and touches no views.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class ItemVoiceGroupItemBindingImpl extends ItemVoiceGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads. For example,
        // R.id.dlv_online goes to slot 5, and bindings[5] becomes dlvOnline. sIncludes is null
        // because no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 1);
        sViewsWithIds.put(R.id.nick_name_text_view, 2);
        sViewsWithIds.put(R.id.iv_gender, 3);
        sViewsWithIds.put(R.id.voice_iv_chat, 4);
        sViewsWithIds.put(R.id.dlv_online, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.dt_topic, 9);
        sViewsWithIds.put(R.id.voice_iv_more, 10);
        sViewsWithIds.put(R.id.rb_like, 11);
        sViewsWithIds.put(R.id.rb_comment, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public ItemVoiceGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve id-mapped views in slots 1 to
        // 12.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemVoiceGroupItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no field. Each cast throws
        // ClassCastException if the layout holds a different widget type under that id.
        super(bindingComponent, root, 0, (DynamicLiveView) bindings[5], (DrawableTextView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[1], (VipExclusiveTextView) bindings[2], (RadioButton) bindings[12], (RadioButton) bindings[11], (RecyclerView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock, as hasPendingBindings and executeBindings also read
            // and write it.
            dirtyFlags = 0x1L;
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
        // Accepts any variable id and reports it as set without storing anything, since the layout
        // uses no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending state; there are no bound expressions to push into the
            // views.
            this.dirtyFlags = 0;
        }
    }
}
