/*
 * Concrete data binding for a room activity detail layout on a MotionLayout root. It holds an
 * anchor view, a detail container, background and icon images, a gradient content text, a dismiss
 * image, an image frame and a view-details button. The public constructor maps nine slots with
 * sViewsWithIds, and the private one casts and forwards every slot, root included, to the parent
 * binding class. The dirty-flag methods track one flag, and executeBindings clears it without
 * touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.debug.GradientTextView;

public class RoomActivityDetailBinding extends MotionGradientBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids fill slots 1 to 8; the root takes slot 0, which is why mapBindings is given 9.
        sViewsWithIds.put(R.id.anchor_view, 1);
        sViewsWithIds.put(R.id.activity_detail_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 3);
        sViewsWithIds.put(R.id.content_text_view, 4);
        sViewsWithIds.put(R.id.view_details_button, 5);
        sViewsWithIds.put(R.id.dismiss_image_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.image, 7);
        sViewsWithIds.put(R.id.room_activity_icon_image_view, 8);
    }

    private long mDirtyFlags = -1L;
    public RoomActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RoomActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the MotionLayout root) is passed up as the seventh argument, so this class keeps
        // no root field of its own. Order follows the parent: the container from slot 2 comes
        // first and the button from slot 5 comes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (View) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (GradientTextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (MotionLayout) bindings[0]
            , (AppCompatImageView) bindings[8]
            , (AppCompatButton) bindings[5]
        );
        // motionLayout is an inherited field. Its tag is cleared after mapping, and setRootTag
        // then tags the root with this binding.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, since a local field count of 0 registers no observable
        // fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
