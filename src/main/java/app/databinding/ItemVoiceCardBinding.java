/*
 * Binds the voice card item: a ConstraintLayout root and eighteen id-tagged children, all handed
 * to VoiceRoomItemBinding. The children include background images, a tag image and text, user
 * head, name and gender views, an online indicator, time and content texts, a RecyclerView, a
 * topic label, like and comment radio buttons, and a divider. Mapping happens once in the
 * constructor. Afterwards the binding binds no variables and only tracks whether a rebind is
 * pending.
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
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class ItemVoiceCardBinding extends VoiceRoomItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot from 1 to 18; slot 0 is reserved for the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.backgroundImage, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.backgroundTopImage, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tagBackgroundImageView, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tagImageView, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tagTextView, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_user_head, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nick_name_text_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_gender, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.voice_iv_chat, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dlv_online, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_time, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_content, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.recycler_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dt_topic, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.voice_iv_more, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.rb_like, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.rb_comment, 17);
        // This id comes from the com.onesignal R class rather than the app's. The layout's divider
        // must carry that same id value to land in slot 18.
        sViewsWithIds.put(com.onesignal.R.id.divider, 18);
    }
    // views
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public ItemVoiceCardBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0 plus 18 ids. An id absent from the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemVoiceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slots 1, 2 and 18 go in as plain View, and
        // slots 17 and 16 are passed as RadioButtons in that order, so index and type must be
        // changed together.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[18]
            , (DynamicLiveView) bindings[10]
            , (DrawableTextView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (VipExclusiveTextView) bindings[7]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[16]
            , (RecyclerView) bindings[13]
            , (VoiceGroupItemTagImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            );
        // The root is kept in this class's own field rather than passed to the superclass, then
        // its tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind queued right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings and invalidateAll use when writing
            // the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
