/*
 * Binds a dialog layout with a title text, a close image and a FrameLayout container inside a root
 * card. The static table maps the three id-bearing views into slots 1 to 3, and the card fills
 * slot 0. The superclass receives the slots reordered as container, image, card, title. No
 * variables or observed fields exist, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogListBinding extends DialogOnlineUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The static block runs when the class loads, before any constructor, so viewsWithIds is
        // filled by the time mapBindings reads it.
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.tv_list_data_title, 1);
        viewsWithIds.put(R.id.iv_close_dialog, 2);
        viewsWithIds.put(R.id.fl_container, 3);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[3], (ImageView)bindings[2], (CardView)bindings[0], (AppCompatTextView)bindings[1]);
        // cardView is the superclass field set from slot 0. Its mapping tag is cleared before
        // setRootTag stores the binding on the root.
        this.cardView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public DialogListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the card root plus the three ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
}
