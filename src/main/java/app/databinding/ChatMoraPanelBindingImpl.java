/*
 * Concrete binding that finds a chat panel's views by id and tag and hands them to the
 * ChatMessageBinding constructor; it binds no variables or expressions. Construction maps the root
 * views into an array, passes them up, clears the bubble layout's tag, registers the binding on
 * the roots and marks it dirty, and executeBindings only clears that flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public class ChatMoraPanelBindingImpl extends ChatMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is not listed
        // because bubbleLayout is placed there from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_user, 1);
        sViewsWithIds.put(R.id.item_room_chat_message_panel_game_tv_content, 2);
        sViewsWithIds.put(R.id.welcome_text_view, 3);
        sViewsWithIds.put(R.id.invite_fans_text_view, 4);
        sViewsWithIds.put(R.id.ll_mora, 5);
        sViewsWithIds.put(R.id.nickname_text_view, 6);
        sViewsWithIds.put(R.id.start_mora_text_view, 7);
        sViewsWithIds.put(R.id.iv_mora_gift, 8);
        sViewsWithIds.put(R.id.tv_mora_gift_num, 9);
        sViewsWithIds.put(R.id.mora_pk_text_view, 10);
    }

    public ChatMoraPanelBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // 11 sizes the array for slot 0 plus the ten id slots 1 to 10; adding an id to
        // sViewsWithIds means raising this count.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ChatMoraPanelBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order follows the superclass, not slot order: e.g. slot 4
        // (invite_fans_text_view) is the second view argument and slot 2 the third.
        super(bindingComponent, roots[0], 0
            , (ChatMessageBubbleLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (EmojiTextView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            );
        // The tag was only needed so mapBindings could put this view in slot 0, so it is reset
        // once the binding holds the reference.
        this.bubbleLayout.setTag(null);
        setRootTag(roots);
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
    public boolean setVariable(int variableId, Object variable)  {

        // Returns true for any id and drops the value, so no variable set on this binding reaches
        // the views.
        return true;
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
