/*
 * Holds final typed references to the user info bottom bar's attention, chat and home image views
 * and its ConstraintLayout root. They are set once by the protected constructor, which a subclass
 * calls after locating the views. The local field count goes straight to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewUserInfoBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attentionImageView;

    @NonNull
    public final ImageView chatImageView;

    @NonNull
    public final ImageView homeImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected LayoutNewUserInfoBottomBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView attentionImageView, ImageView chatImageView,
            ImageView homeImageView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionImageView = attentionImageView;
        this.chatImageView = chatImageView;
        this.homeImageView = homeImageView;
        this.rootLayout = rootLayout;
    }

}
