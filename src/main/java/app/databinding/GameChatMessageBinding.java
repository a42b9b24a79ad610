/*
 * Concrete binding for a chat message layout with no bound variables: it locates the views, passes
 * them to its superclass, and tracks only whether a rebind is pending. The public constructor maps
 * the view tree into two slots, the private one casts them and tags the root, and the remaining
 * methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelridor.selnerex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameChatMessageBinding extends ItemRoomChatMessageTextNormalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts at -1 (every bit set); invalidateAll sets it to 1 and executeBindings clears it to 0.
   * Any nonzero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    // Only slot 1 is found by view id. Slot 0 has no entry here, so mapBindings must fill it from
    // the layout's binding tag.
    viewsWithIds.put(R.id.item_room_chat_message_panel_game_tv_content, 1);
  }

  public GameChatMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private GameChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[0]
        , (com.pelridor.xchat_framework.widget.EmojiTextView) bindings[1]
        );
    this.bubbleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
}
