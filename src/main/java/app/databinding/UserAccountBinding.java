/*
 * Concrete binding for activity_facebook_bind_list_item with no variables and no observed fields.
 * One mapBindings pass fills a seven-slot array. Slots 1 to 6, including a Barrier, go to
 * FacebookBindListItemBinding, and the ConstraintLayout root from slot 0 stays in this class's
 * rootLayout field. dirtyFlags is then the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_facebook_bind_list_item: a bound account row. The ConstraintLayout root is slot 0
 * and the six views passed to FacebookBindListItemBinding are found by id.
 */
public class UserAccountBinding extends FacebookBindListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The barrier id is mapped like any other view, so it is handed over as an object even though
     * it draws nothing.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.avatar_image_view, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.user_id_text_view, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.user_phone_text_view, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.end_buttons_barrier, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.login_text_view, 5);
        viewIndexMap.put(com.pelridor.selnerex.R.id.bind_phone_text_view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserAccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndexMap));
    }
    private UserAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. After the avatar from slot 1
        // comes bind_phone_text_view from slot 6, then the barrier from 4, login_text_view from 5,
        // and the two marquee texts from 2 and 3.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.pelridor.selnerex.ui.widget.MarqueeTextView) bindings[2]
            , (com.pelridor.selnerex.ui.widget.MarqueeTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used; setRootTag then links the root back to this
        // binding.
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
        // No field is observed, so this never asks for a rebind.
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
