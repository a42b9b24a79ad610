/*
 * Concrete binding for list_item_room_more with no variables and no observed fields. One
 * mapBindings pass fills a six-slot array. Slots 1 to 5 go to RoomMoreItemBinding, while the
 * RelativeLayout root in slot 0 is kept in this class's own rootLayout field and not passed up.
 * After construction the binding only tracks dirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds list_item_room_more, one entry of the room's "more" menu. The RelativeLayout root is slot 0;
 * the icons and texts are found by id.
 */
public class MoreItemBinding extends RoomMoreItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.more_icon_image, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.iv_more_new, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.tv_more_title, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.more_image_view, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.more_text_view, 5);
    }
    /**
     * Assigned from slot 0 in the private constructor before its tag is cleared; the superclass
     * receives no view from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MoreItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndexMap));
    }
    private MoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so tv_more_title from
        // slot 3 is passed before iv_more_new from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then links the
        // root back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
