/*
 * Binds the list dialog layout. The constructor maps two text views, an image view and a
 * FrameLayout by id into a five-slot array and passes them, with the CardView root from slot 0, to
 * the PelvoViaUserListBinding constructor. With no variables or observed fields, the other methods
 * only set, clear and report the dirtyFlags bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogListDataBinding extends PelvoViaUserListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.tv_list_data_title, 1);
        VIEW_ID_MAP.put(R.id.iv_close_dialog, 2);
        VIEW_ID_MAP.put(R.id.oneClickWelcome, 3);
        VIEW_ID_MAP.put(R.id.fl_container, 4);
    }

    private long dirtyFlags = -1L;

public DialogListDataBinding(DataBindingComponent component, View root) {
    // 5 is slot 0 for the root plus the four mapped ids.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEW_ID_MAP));
}

private DialogListDataBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, so slot 4 is passed first and the root
    // from slot 0 is passed fourth.
    super(component, root, 0, (FrameLayout) bindings[4], (ImageView) bindings[2], (AppCompatTextView) bindings[3],
            (CardView) bindings[0], (AppCompatTextView) bindings[1]);
    // cardView is the root from slot 0, stored through the superclass constructor.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int flags) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
