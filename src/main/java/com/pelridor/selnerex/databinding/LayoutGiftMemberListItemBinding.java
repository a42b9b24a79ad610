/*
 * Gives callers a ConstraintLayout as the root view under the ViewBinding contract; getRoot hands
 * back the stored rootLayout field as is.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGiftMemberListItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
