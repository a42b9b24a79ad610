/*
 * Maps layout resource ids to data binding classes for this module, which has one bound layout,
 * layout_common_popup_dialog. A layout id is looked up in layoutIdMap, the root view's tag is
 * checked, and the binding object is built. Through collectDependencies, the base adapters mapper
 * handles layouts outside this module.
 */
package com.pelridor.selnerex.res;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.pelridor.selnerex.res.databinding.LayoutCommonPopupDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values are local indexes starting at 1, because SparseIntArray.get returns 0 for an unknown
     * id, and the callers below treat only values above 0 as known.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.layout_common_popup_dialog, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must match the exact layout/..._0 string. A missing tag or any other tag on
            // a known layout throws an exception and returns no null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/layout_common_popup_dialog_0".equals(tag)) {
                        return new LayoutCommonPopupDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_popup_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // In this multi-root form no binding is ever built: a known layout whose first view is
        // tagged still falls through to null, and an untagged first view throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
