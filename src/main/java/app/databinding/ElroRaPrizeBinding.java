/*
 * Concrete data binding for a prize list layout with a top prize image, back and more images and a
 * prize RecyclerView, exposed through the fields of its parent binding class. The public
 * constructor maps the views into a five-slot array using sViewsWithIds, and the private one casts
 * the slots and passes them up. With no variables and no observed fields, a rebind only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class ElroRaPrizeBinding extends ImageListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids fill slots 1 to 4; slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_bomb_top_prize_image_view, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.normal_gift_bomb_prize_list_recycler_view, 3);
        sViewsWithIds.put(R.id.more_image_view, 4);
    }

    private long mDirtyFlags = -1L;
    public ElroRaPrizeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ElroRaPrizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: back_image_view (slot 2) comes first, then the
        // top prize image (slot 1), the more image (slot 4) and the list (slot 3).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayoutCompat rootLayout;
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
        // The local field count passed up is 0, so no observable is ever registered and every
        // change is ignored.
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
