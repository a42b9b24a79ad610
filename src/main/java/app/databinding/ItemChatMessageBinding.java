/*
 * Fills the chat-message item views: mapBindings collects the root bubble and twelve id-tagged
 * children into a 13-slot array, and the private constructor casts each slot and passes it to the
 * RoomGiftMessageBinding constructor. The layout has no variables or observed fields, so the dirty
 * flag only tracks whether the initial binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public class ItemChatMessageBinding extends RoomGiftMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag, so the registered ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_new_user, 1);
    sViewsWithIds.put(R.id.item_room_chat_message_panel_game_tv_content, 2);
    sViewsWithIds.put(R.id.welcome_text_view, 3);
    sViewsWithIds.put(R.id.invite_fans_text_view, 4);
    sViewsWithIds.put(R.id.tv_gift_user_name, 5);
    sViewsWithIds.put(R.id.iv_gift_icon, 6);
    sViewsWithIds.put(R.id.tv_gift_num, 7);
    sViewsWithIds.put(R.id.ll_mora, 8);
    sViewsWithIds.put(R.id.start_mora_text_view, 9);
    sViewsWithIds.put(R.id.iv_mora_gift, 10);
    sViewsWithIds.put(R.id.tv_mora_gift_num, 11);
    sViewsWithIds.put(R.id.mora_pk_text_view, 12);
  }

  private long mDirtyFlags = -1L;

  public ItemChatMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the twelve registered ids; changing the table requires changing
    // this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
            sIncludes, sViewsWithIds));
  }

  private ItemChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order: tv_gift_num sits in
    // slot 7 and is the tenth view passed.
    super(bindingComponent, root, 0
            , (ChatMessageBubbleLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (EmojiTextView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (EmojiTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[3]
    );
    // Clears the tag mapBindings used to spot the root, attaches this binding to the root, then
    // schedules the first pass.
    this.bubbleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings runs, because invalidateAll sets the flag to
      // 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
