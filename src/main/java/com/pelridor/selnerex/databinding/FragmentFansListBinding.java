/*
 * Implements ViewBinding with a StatusLayout root, which getRoot returns from the private rootView
 * field.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.common.widget.StatusLayout;

final public class FragmentFansListBinding implements ViewBinding {

    @NonNull
    private StatusLayout rootView;

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

}
