/*
 * Concrete binding for item_user_info_memories. Its constructor has mapBindings collect the root
 * and nineteen views with IDs into a twenty-slot array, passes them to the parent class by index,
 * tags the root and marks the binding dirty. There are no variables or observed fields, so
 * rebinding only clears the dirty flag. mDirtyFlags, guarded by the instance lock, is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemUserInfoMemoriesBindingImpl extends ItemUserInfoMemoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.backgroundTopImage, 2);
        sViewsWithIds.put(R.id.tagBackgroundImageView, 3);
        sViewsWithIds.put(R.id.tagImageView, 4);
        sViewsWithIds.put(R.id.tagTextView, 5);
        sViewsWithIds.put(R.id.iv_user_head, 6);
        sViewsWithIds.put(R.id.nick_name_text_view, 7);
        sViewsWithIds.put(R.id.iv_gender, 8);
        sViewsWithIds.put(R.id.voice_iv_chat, 9);
        sViewsWithIds.put(R.id.dlv_online, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.textViewMore, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.dt_topic, 15);
        sViewsWithIds.put(R.id.voice_iv_more, 16);
        sViewsWithIds.put(R.id.rb_like, 17);
        sViewsWithIds.put(R.id.rb_comment, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserInfoMemoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the size of the array: the root at index 0 plus the 19 mapped views, so
        // index 19 is the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemUserInfoMemoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because this layout observes no fields. The casts pick
        // array slots by the indices in sViewsWithIds, not by parameter order; for example, the
        // divider sits in slot 19 but is the third view argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[19]
            , (com.pelridor.selnerex.ui.voice.widget.DynamicLiveView) bindings[10]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[7]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.pelridor.selnerex.ui.user.userinfo.view.EllipsizeTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first, and setRootTag then marks the root as belonging to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings report true until executeBindings
                // runs. requestRebind is called after the lock is released.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
