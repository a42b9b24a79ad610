/*
 * Declares a binding for the couple-space like-rule tips layout that exposes no view fields, only
 * factories that inflate the layout and return the typed binding.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogCoupleSpaceLikeRuleTipsBinding extends ViewDataBinding {

    protected DialogCoupleSpaceLikeRuleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCoupleSpaceLikeRuleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which is null unless one has been
        // registered.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCoupleSpaceLikeRuleTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must place the root view
        // itself.
        return ViewDataBinding.<DialogCoupleSpaceLikeRuleTipsBinding>inflateInternal(inflater, R.layout.dialog_couple_space_like_rule_tips, null, false, component);
    }

}
