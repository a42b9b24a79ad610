/*
 * Concrete data binding with no variables. It maps nine slots from a layout, passes eight views to
 * BirthdayTipsDialogBinding and keeps the LinearLayoutCompat root itself. Construction runs
 * mapBindings, casts each slot in the parent's parameter order, clears the root's tag and requests
 * an initial pass. executeBindings then only clears the dirty flag that hasPendingBindings
 * reports.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceivedRewardBinding extends BirthdayTipsDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(com.pelridor.selnerex.R.id.background_image_view, 1);
        viewIndexMap.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        viewIndexMap.put(com.pelridor.selnerex.R.id.subtitle_text_view, 3);
        viewIndexMap.put(com.pelridor.selnerex.R.id.barrier, 4);
        viewIndexMap.put(com.pelridor.selnerex.R.id.receiver_container, 5);
        viewIndexMap.put(com.pelridor.selnerex.R.id.received_button, 6);
        viewIndexMap.put(com.pelridor.selnerex.R.id.content_loading_progressbar, 7);
        viewIndexMap.put(com.pelridor.selnerex.R.id.dismiss_image_view, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ReceivedRewardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIndexMap));
    }
    private ReceivedRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. Slot 4, the barrier, is the second argument and
        // is passed as a plain View, and slot 7, the progress bar, is the third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The cast fails with ClassCastException unless the layout's root is a LinearLayoutCompat.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags nonzero, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0, the only bit used; one flag
                // covers the whole layout.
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
