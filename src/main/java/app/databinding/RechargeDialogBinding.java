/*
 * Binds a layout whose root LinearLayoutCompat holds two text views, two image views, a confirm
 * button and a plain View, and passes those six to the OtherRechargeChannelDialogBinding
 * superclass. The public constructor maps the tree into seven slots. The private one hands the
 * slots over in the superclass's parameter order, which differs from slot order. After
 * construction a rebind is pending; executeBindings binds nothing and only clears the dirty flag,
 * so hasPendingBindings then returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class RechargeDialogBinding extends OtherRechargeChannelDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot from 1 to 6, and these slot numbers must match the indices read
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayoutCompat mRoot;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.subtitle_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.other_recharge_grid_list_image_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.more_favorable_image_View, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_button, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_view, 6);
    }

    public RechargeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RechargeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 5, 6, 4, 3, 2, 1, so the confirm button comes first and the
        // title text view last; reordering them would hand views to the wrong superclass
        // parameters.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (View) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mRoot = (LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
