/*
 * Implements ViewBinding by returning from getRoot the LinearLayout held in the private rootView
 * field.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

final public class FragmentFamilyRoomBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
