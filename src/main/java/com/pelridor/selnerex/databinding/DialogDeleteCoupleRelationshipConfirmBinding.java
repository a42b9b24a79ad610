/*
 * Exposes the title, content, dismiss and confirm views of the delete-couple-relationship
 * confirmation layout as final fields, plus static factories that inflate that layout. The fields
 * are filled only through the protected constructor, which a subclass calls after mapping the
 * tree.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogDeleteCoupleRelationshipConfirmBinding extends ViewDataBinding {

    @NonNull
    public final DrawableTextView confirmView;

    @NonNull
    public final AppCompatTextView contentTextView;

    @NonNull
    public final DrawableTextView dismissView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Stores arguments in declaration order; the two buttons are DrawableTextView and the texts
     * AppCompatTextView, so a subclass's casts must match or throw ClassCastException.
     */
    protected DialogDeleteCoupleRelationshipConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView confirmView, AppCompatTextView contentTextView, DrawableTextView dismissView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmView = confirmView;
        this.contentTextView = contentTextView;
        this.dismissView = dismissView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogDeleteCoupleRelationshipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeleteCoupleRelationshipConfirmBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned binding's root stays detached
        // until the caller places it.
        return ViewDataBinding.<DialogDeleteCoupleRelationshipConfirmBinding>inflateInternal(inflater, R.layout.dialog_delete_couple_relationship_confirm, null, false, component);
    }

}
