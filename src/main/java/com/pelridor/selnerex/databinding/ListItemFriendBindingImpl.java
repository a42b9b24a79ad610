/*
 * Maps the friend row's views into six slots, nests the avatar binding and renders one
 * FansFriendsItem. setFriend marks bit 0x2 dirty and requests a rebind. executeBindings snapshots
 * and clears the flags, reads the friend's online state and nickname, sets the content layout's
 * visibility and the nickname text, then runs the nested binding. Bit 0x1 means the nested binding
 * changed, 0x2 means the friend changed and 0x4 means everything is invalidated.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class ListItemFriendBindingImpl extends ListItemFriendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The size 6 matches the six binding slots; layout_avatar_vip_icon is included under root slot
    // 0 and lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_avatar_vip_icon"},
        new int[] {3},
        new int[] {R.layout.layout_avatar_vip_icon});
    sViewsWithIds = new android.util.SparseIntArray();
    // The top line takes slot 4 and the online icon slot 5. The root, nickname text and content
    // layout fill slots 0 to 2 and have their tags cleared after mapping.
    sViewsWithIds.put(R.id.top_line, 4);
    sViewsWithIds.put(R.id.iv_user_online, 5);
  }

  public ListItemFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the nested avatar binding, which
    // onFieldChange routes through case 0.
    super(bindingComponent, root, 1
        , (LayoutAvatarVipIconBinding) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayoutCompat) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        , (VipExclusiveTextView) bindings[1]
        );
    // Registers the nested binding so that its changes reach onFieldChange with localFieldId 0.
    setContainedBinding(this.avatarVipIcon);
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.nickText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x6 mask checked in executeBindings, so a full invalidation
        // rewrites both the visibility and the text.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the nested binding as well, so it redraws on the same pass.
    avatarVipIcon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending nested binding also counts as pending here.
    if (avatarVipIcon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the same id that setFriend passes to notifyPropertyChanged; any other id leaves
    // state unchanged and returns false.
    if (2 == variableId) {
      setFriend((com.pelridor.xchat_core.result.FansFriendsItem) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFriend(@Nullable com.pelridor.xchat_core.result.FansFriendsItem Friend) {
    this.mFriend = Friend;
    synchronized(this) {
      // ORs bit 0x2 in, so bits already pending are kept. For example, 0x4 becomes 0x6.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the nested binding shares the same lifecycle.
    avatarVipIcon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeAvatarVipIcon((com.pelridor.selnerex.databinding.LayoutAvatarVipIconBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAvatarVipIcon(LayoutAvatarVipIconBinding AvatarVipIcon, int fieldId) {
    // Only field id 0 marks the binding dirty; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 lies outside the 0x6 mask, so this bit alone skips the row's own setters and only
          // the nested binding's pass runs.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Starts at 0, the value of View.VISIBLE, so an online friend leaves the content layout
    // visible.
    int friendIsOnLineViewVISIBLEViewGONE = 0;
    boolean friendIsOnLine = false;
    java.lang.String friendNick = null;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change made during this pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelridor.xchat_core.result.FansFriendsItem friend = mFriend;

    // After setFriend the flags are 0x2, and 0x2 & 0x6 = 2, so the branch runs. After only a
    // nested change the flags are 0x1, and 0x1 & 0x6 = 0, so it is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
                // A null friend leaves online false and the nickname null, which hides the content
                // layout and passes null text to the setter.
                if (friend != null) {
                    // read friend.isOnLine()
                    friendIsOnLine = friend.isOnLine();
                    // read friend.nick
                    friendNick = friend.getNick();
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(friendIsOnLine) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // the content layout is hidden while the friend is offline
        if(!friendIsOnLine) {
            friendIsOnLineViewVISIBLEViewGONE = View.GONE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Both views are written only when the 0x6 mask matched, so unrelated changes leave them
        // untouched.
        this.contentLayout.setVisibility(friendIsOnLineViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, friendNick);
    }
    // Runs the nested binding on every pass, whatever the flags hold here.
    executeBindingsOn(avatarVipIcon);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
