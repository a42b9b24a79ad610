/*
 * Abstract ViewDataBinding base that declares no view fields and forwards the component, root and
 * local field count to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransparentBinding extends ViewDataBinding {
    protected ActivityTransparentBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
