/*
 * Binds a FansFriendsItem to a list row: the item's online flag decides whether the content layout
 * is shown, and its nick goes into the VIP text view. An included avatar VIP layout is bound as a
 * child binding. setItem stores the item and sets bit 2, invalidateAll sets bit 4 and cascades to
 * the child, and executeBindings reads and clears the flags under the lock before touching views
 * outside it. Pending state and passes are also forwarded to the included header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.xchat_core.result.FansFriendsItem;

public class FansFriendsItemBindingImpl extends FansFriendsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        // Slot 0, the root, includes layout_avatar_vip_icon, whose binding goes in slot 3; the two
        // id-mapped views take slots 4 and 5, leaving 1 and 2 for tagged views.
        includes.setIncludes(0, new String[]{"layout_avatar_vip_icon"}, new int[]{3}, new int[]{R.layout.layout_avatar_vip_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.luck.picture.lib.R.id.top_line, 4);
        sViewsWithIds.put(R.id.iv_user_online, 5);
    }

    public FansFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the included header binding. A change reported with fieldId 0, the
     * all-properties id, sets bit 1 and returns true, which makes the runtime request a rebind.
     */
    private boolean onChangeIncludedVip(VipLevelMedalItemBinding included_vip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the item and any other id returns false; a value of another type fails
        // with ClassCastException.
        if (1 == variableId) {
            setItem((FansFriendsItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(FansFriendsItem Item) {
        this.mFansFriendsItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of property 1 and schedules executeBindings instead of writing to
        // views here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int nickVisibleVis = 0;
        String nickContent = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FansFriendsItem fansFriendsItem = this.mFansFriendsItem;
        // bit 2: item changed, bit 4: everything invalidated
        long j2 = dirtyFlags & 6;
        if (j2 != 0) {
            boolean nickVisible = false;
            if (fansFriendsItem != null) {
                nickVisible = fansFriendsItem.isOnLine();
                nickContent = fansFriendsItem.getNick();
            }
            if (j2 != 0) {
                if (nickVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Online gives View.VISIBLE (0) and offline gives View.GONE (8); a null item leaves
            // nickVisible false, so the layout is hidden and the text is set to null.
            nickVisibleVis = nickVisible ? 0 : 8;
        }
        // Views are written only when bit 2 or 4 was set. For example, flags of 1 from a header
        // change alone skip both setters and only rebind the header below.
        if ((dirtyFlags & 6) != 0) {
            this.contentLayout.setVisibility(nickVisibleVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipExclusiveText, nickContent);
        }
        // The included binding runs on every pass, whatever flags were set.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        if (index != 0) {
            return false;
        }
        return onChangeIncludedVip((VipLevelMedalItemBinding) localFieldId, fieldId);
    }

    private FansFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (VipLevelMedalItemBinding) bindings[3], (ImageView) bindings[5], (LinearLayoutCompat) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[4], (VipExclusiveTextView) bindings[1]);
        // Set to -1 before setContainedBinding so everything counts as pending; invalidateAll
        // below then replaces it with 4.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.headerLayout);
        this.contentLayout.setTag(null);
        this.rootContainer.setTag(null);
        this.vipExclusiveText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
