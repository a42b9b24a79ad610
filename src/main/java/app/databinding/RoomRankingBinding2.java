/*
 * Concrete binding for a room ranking sheet built on GiftDetailsSheetBinding. It covers a dismiss
 * icon, the top user's avatar, name and sent value, an empty-data text, and the current user's
 * ranking number, avatar, name and difference value, plus a send gift button. mapBindings finds
 * these twelve views once and passes them to the parent, while the root ConstraintLayout is kept
 * here. Without variables, dirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it under the instance monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class RoomRankingBinding2 extends GiftDetailsSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, which the parent constructor does not take.
     */
    private final ConstraintLayout rootLayout3;

    static {
        sViewsWithIds.put(R.id.dismiss_image_view, 1);
        sViewsWithIds.put(R.id.top_user_details_container, 2);
        sViewsWithIds.put(R.id.top_user_avatar_container, 3);
        sViewsWithIds.put(R.id.circle_image_view, 4);
        sViewsWithIds.put(R.id.nick_name_text_view, 5);
        sViewsWithIds.put(R.id.sent_value_text_view, 6);
        sViewsWithIds.put(R.id.empty_data_text_view, 7);
        sViewsWithIds.put(R.id.room_ranking_number_view, 8);
        sViewsWithIds.put(R.id.current_user_circle_image_view, 9);
        sViewsWithIds.put(R.id.current_user_nick_name_text_view, 10);
        sViewsWithIds.put(R.id.diff_value_text_view, 11);
        sViewsWithIds.put(R.id.send_gift_button, 12);
    }

    public RoomRankingBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means the last executeBindings ran after the most recent invalidateAll.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Queues executeBindings after the flag is raised.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never requests a rebind.
        return false;
    }

    private RoomRankingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. For example, the two avatars (slots
        // 4 and 9) come first, and the two containers (slots 3 and 2) come last. Every cast must
        // match the view type that the layout declares for that id.
        super(bindingComponent, root, 0, (CircleImageView) bindings[4], (CircleImageView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatButton) bindings[12], (AppCompatTextView) bindings[6], (FrameLayout) bindings[3], (ConstraintLayout) bindings[2]);
        this.rootLayout3 =  (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout3.setTag( null);
        setRootTag(root);
        // Leaves the binding dirty until its first scheduled pass.
        invalidateAll();
    }
}
