/*
 * Binds a room list item whose root is a ConstraintLayout. mapBindings walks the inflated tree
 * into a 20-slot array using the id table: slot 0 holds the root and slots 1 to 19 hold child
 * views. The constructor hands the 19 children to UserInfoMemoriesBinding2 and keeps the root in
 * this class. The class binds no variables or observable fields, so its only state is the dirty
 * flag: all bits set at the start, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.view.EllipsizeTextView;
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class RoomListItemBinding extends UserInfoMemoriesBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot. Slot numbers 1 to 19 must stay below the count 20
     * passed to mapBindings, so adding a view means raising that count as well.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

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
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_content, 12);
        sViewsWithIds.put(R.id.textViewMore, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.dt_topic, 15);
        sViewsWithIds.put(R.id.voice_iv_more, 16);
        sViewsWithIds.put(R.id.rb_like, 17);
        sViewsWithIds.put(R.id.rb_comment, 18);
        sViewsWithIds.put(com.onesignal.R.id.divider, 19);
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
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public RoomListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RoomListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Children are passed in the parent's parameter order, not slot order. For example, the
        // first three arguments are slots 1, 2 and 19 as plain Views, followed by slots 10, 15, 8,
        // 6 and 7. If a slot number changes, update it both in the id table and here, or the cast
        // at that position fails.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[19], (DynamicLiveView) bindings[10], (DrawableTextView) bindings[15], (ImageView) bindings[8], (ImageView) bindings[6], (VipExclusiveTextView) bindings[7], (RadioButton) bindings[18], (RadioButton) bindings[17], (RecyclerView) bindings[14], (VoiceGroupItemTagImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (EllipsizeTextView) bindings[12], (AppCompatTextView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[16]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view,
        // so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
