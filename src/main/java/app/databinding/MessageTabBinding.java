/*
 * Concrete binding for layout_new_user_info_bottom with no variables and no observed fields.
 * Construction scans the tree once with mapBindings into a seven-slot array, passes the six button
 * and background views plus the root to SeatBadgeRowBinding, and then calls invalidateAll. After
 * that the only state is dirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under a lock on this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout_new_user_info_bottom, the bottom bar of the user page: three buttons (follow, home,
 * chat), each drawn over its background view. Slot 0, the root, is the superclass field rootLayout.
 */
public class MessageTabBinding extends SeatBadgeRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each button and its background view take neighbouring slots: 1 and 2 for attention, 3 and 4
     * for home, 5 and 6 for chat.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.attention_image_view, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.attention_image_view_bg, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.home_image_view, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.home_image_view_bg, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.chat_image_view, 5);
        viewIndexMap.put(com.pelridor.selnerex.R.id.chat_image_view_bg, 6);
    }

    public MessageTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndexMap));
    }
    private MessageTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; requestRebind then
                // schedules executeBindings, which here only clears the flag.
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
        // Returning false means no field change asks for a rebind, which matches the zero local
        // field count given to the superclass.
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
