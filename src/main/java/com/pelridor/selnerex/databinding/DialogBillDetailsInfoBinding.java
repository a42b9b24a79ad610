/*
 * Typed handle for the dialog_bill_details_info layout: a ConstraintLayout root holding an icon, a
 * RecyclerView and a loading progress bar, each exposed as a final field. The inflate overloads
 * inflate detached, passing a null parent and attachToRoot false, so the caller must add the root
 * view to a container itself. A concrete subclass supplies the found views through the protected
 * constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

public abstract class DialogBillDetailsInfoBinding extends ViewDataBinding {

    @NonNull
    public final PrimaryColorContentLoadingProgressBar contentLoadingProgressBar;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root layout is one of the exposed views here, so callers reach it through rootLayout as
     * well as through getRoot.
     */
    protected DialogBillDetailsInfoBinding(Object bindingComponent, View root, int localFieldCount
            , com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar contentLoadingProgressBar
            , androidx.appcompat.widget.AppCompatImageView iconImageView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.iconImageView = iconImageView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogBillDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBillDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the XML root's layout parameters are not resolved against a container at
        // inflation time.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_bill_details_info, null, false, bindingComponent);
    }
}
