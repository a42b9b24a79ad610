/*
 * Binds the hot-activity banner cell layout to typed view references and binds no data variables.
 * The public constructor lets ViewDataBinding.mapBindings walk the inflated tree into a six-slot
 * array, using the static id table for slots 1 to 5 and slot 0 for the root FrameLayout. It then
 * passes the views to the base constructor. A single dirty flag drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class CellHotActivityBannerBindingImpl extends CellHotActivityBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout2;

    public CellHotActivityBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 6 is one root slot plus the five ids in sparseIntArray, so it must grow
        // whenever an id is added to that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes,
                sparseIntArray));
    }

    private CellHotActivityBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {

        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // comes from the id table; for example deadline_text_view maps to 4, giving the
        // AppCompatTextView in bindings[4].
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (RoundedImageView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView)
                        bindings[3]);
        this.dirtyFlags = -1;

        this.rootLayout2 = (FrameLayout) bindings[0];


        // Clears the root FrameLayout's tag, and setRootTag then tags the root view with this
        // binding.
        this.rootLayout2.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            dirtyFlags = 1;
        }
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any variable id and reports it handled while storing nothing.
        return true;

    }


    static {
        sparseIntArray = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
        // root.
        sparseIntArray.put(com.pelridor.selnerex.R.id.default_activity_button, 1);
        sparseIntArray.put(com.pelridor.selnerex.R.id.activity_root_container, 2);
        sparseIntArray.put(com.pelridor.selnerex.R.id.title_text_view, 3);
        sparseIntArray.put(com.pelridor.selnerex.R.id.deadline_text_view, 4);
        sparseIntArray.put(com.pelridor.selnerex.R.id.avatar_rounded_image_view, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so this step only clears the flag, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }

    }
}
