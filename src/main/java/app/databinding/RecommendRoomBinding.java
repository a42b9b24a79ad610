/*
 * Concrete binding with no variables. It maps ten views found by id, plus the root
 * ConstraintLayout, into an eleven-slot array and hands them to the superclass constructor.
 * Binding work is limited to a dirty flag: the constructor's invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.session.widget.DynamicLiveView;
import com.pelridor.selnerex.R;

public class RecommendRoomBinding extends FragmentDialogRoomExitBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Holds slots 1 to 10 by id. Slot 0 has no entry and is cast to the root ConstraintLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so the binding reads as pending from creation. invalidateAll narrows the
     * flag to 1, and executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.room_min_text_view, 1);
        viewsWithIds.put(R.id.room_exit_text_view, 2);
        viewsWithIds.put(R.id.group_info, 3);
        viewsWithIds.put(R.id.recommend_room_card_view, 4);
        viewsWithIds.put(R.id.avatar_space, 5);
        viewsWithIds.put(R.id.avatar_rounded_image_view, 6);
        viewsWithIds.put(R.id.dynamic_live_view, 7);
        viewsWithIds.put(R.id.enter_recommend_room_drawable_text_view, 8);
        viewsWithIds.put(R.id.nick_text_view, 9);
        viewsWithIds.put(R.id.tips_text_view, 10);
    }

    public RecommendRoomBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold indexes 0 to 10.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private RecommendRoomBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order. A cast fails here if a view's class
        // changes in the layout. Views not present arrive as null. tvHint is the tips, tvTitle the
        // recommended room's nick, tvTip the minimise and tvCancel the exit.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[6], (Space) bindings[5],
                (DynamicLiveView) bindings[7], (DrawableTextView) bindings[8],
                (Group) bindings[3], (AppCompatTextView) bindings[10],
                (DrawableTextView) bindings[4], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2]);
        // clRoot is dereferenced here, so its view must be present. Its tag is removed, and
        // setRootTag attaches this binding to root so the binding can be retrieved from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable is registered and this
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
