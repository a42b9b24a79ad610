/*
 * Concrete data-binding implementation for a layout with a toolbar, a text input, a count label, a
 * tag flow layout and a list; it binds no variables. The public constructor maps a 7-slot array.
 * The private constructor casts the slots into PublicVoiceGroupBinding's parameters, clears the
 * root's tag and requests the first rebind. mDirtyFlags, guarded by the instance lock, is the only
 * state: -1 at creation, 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout;

public class PushMomentBinding extends PublicVoiceGroupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0; this class uses it only to clear its binding tag.
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.dt_push_moment, 2);
        sViewsWithIds.put(R.id.content_edit_text, 3);
        sViewsWithIds.put(R.id.hall_tv_voice_text_count, 4);
        sViewsWithIds.put(R.id.publish_voice_group_label, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public PushMomentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: slot 0 for the root and slots 1 to 6 for the ids registered in
        // sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a bind pass only clears the dirty state.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        // Reached whenever the flags are nonzero, including the initial -1 before any bind pass.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private PushMomentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3, the EditText, is passed before slot 2, the DrawableTextView, because the
        // superclass expects them in that order.
        super(bindingComponent, view, 0, (AppToolBar) bindings[1], (EditText) bindings[3], (DrawableTextView) bindings[2], (AppCompatTextView) bindings[4],
                (RtlTagFlowLayout) bindings[5], (RecyclerView) bindings[6]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
