/*
 * Concrete binding for activity_register_second with no variables and no observed fields. The
 * public constructor runs mapBindings once over the tree into an eight-slot array. The private
 * constructor casts slots 1 to 7 to the widget types that RegisterSecondBinding takes, keeps the
 * FrameLayout root from slot 0 in its own field, and marks the binding dirty. dirtyFlags is the
 * only state, and it is guarded by the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_register_second, the second sign-up step. The FrameLayout root is slot 0; the
 * seven views passed to RegisterSecondBinding are found by id.
 */
public class ProfileEditBinding extends RegisterSecondBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Here the slot order matches the argument order in the private constructor, 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.title_text_view, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.country_text_view, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.ll_country, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.ll_birth, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.app_tool_bar, 5);
        viewIndexMap.put(com.pelridor.selnerex.R.id.tv_ok, 6);
        viewIndexMap.put(com.pelridor.selnerex.R.id.user_avatar_circle_image_view, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ProfileEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIndexMap));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Cast from slot 0. If the layout root is not a FrameLayout, this throws while the binding
        // is being built.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so a pass is scheduled even though nothing
        // is bound.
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
        // No fields are observed, so field changes never trigger a rebind.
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
