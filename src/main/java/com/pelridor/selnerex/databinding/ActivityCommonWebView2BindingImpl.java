/*
 * Maps a five-slot view array into the WebView screen binding and turns slots 1 and 2 into the
 * bindings of the included title bar and base line layouts. The root LinearLayoutCompat from slot
 * 0 is passed to the superclass as a field rather than kept in this class. Everything after
 * construction only tracks a dirty flag for rebinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityCommonWebView2BindingImpl extends ActivityCommonWebView2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_new_title_bar, 1);
        sViewsWithIds.put(R.id.ly_base_line_x, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public ActivityCommonWebView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWebView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included layout is bound only when its slot is filled; if mapBindings found no such
        // view, that field is set to null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.pelridor.selnerex.databinding.LayoutNewTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? com.pelridor.selnerex.databinding.LyBaseLineXBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        // rootLayout is already assigned by the superclass from slot 0, so it can be used here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
