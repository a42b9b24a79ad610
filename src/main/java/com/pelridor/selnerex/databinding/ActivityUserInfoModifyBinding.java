/*
 * Declares a binding with fourteen public final view references: a title bar, an avatar image with
 * a status text, and cell and text view pairs for nickname, gender, birth, country and signature
 * inside an items container. A concrete subclass supplies the views through the protected
 * constructor. Callers get an instance through inflate, which inflates
 * R.layout.activity_user_info_modify with ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ActivityUserInfoModifyBinding extends ViewDataBinding {
    /**
     * Parameters are in alphabetical order of field name, so a subclass must pass views in that
     * order, not in layout order; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityUserInfoModifyBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout birthCell
        , androidx.appcompat.widget.AppCompatTextView birthTextView
        , android.widget.LinearLayout countryCell
        , com.pelridor.selnerex.ui.reusable.view.CountryIconTextView countryTextView
        , android.widget.LinearLayout editItemsContainer
        , android.widget.LinearLayout genderCell
        , androidx.appcompat.widget.AppCompatTextView genderTextView
        , android.widget.LinearLayout nickNameCell
        , androidx.appcompat.widget.AppCompatTextView nickTextView
        , android.widget.LinearLayout signatureCell
        , androidx.appcompat.widget.AppCompatTextView signatureTextView
        , com.qualerix.androidx.widget.AppToolBar titleBar
        , com.pelridor.selnerex.common.widget.CircleImageView userAvatarCircleImageView
        , com.qualerix.androidx.widget.DrawableTextView userAvatarStatusTextView
        ) {
        // The fields are final, so these assignments are the only place the views are set, and
        // they run after ViewDataBinding is initialised.
        super(bindingComponent, root_, localFieldCount);
        this.birthCell = birthCell;
        this.birthTextView = birthTextView;
        this.countryCell = countryCell;
        this.countryTextView = countryTextView;
        this.editItemsContainer = editItemsContainer;
        this.genderCell = genderCell;
        this.genderTextView = genderTextView;
        this.nickNameCell = nickNameCell;
        this.nickTextView = nickTextView;
        this.signatureCell = signatureCell;
        this.signatureTextView = signatureTextView;
        this.titleBar = titleBar;
        this.userAvatarCircleImageView = userAvatarCircleImageView;
        this.userAvatarStatusTextView = userAvatarStatusTextView;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout birthCell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView birthTextView;
    @NonNull
    public final android.widget.LinearLayout countryCell;
    /**
     * Country uses CountryIconTextView, not the AppCompatTextView used by the other value fields.
     */
    @NonNull
    public final com.pelridor.selnerex.ui.reusable.view.CountryIconTextView countryTextView;
    @NonNull
    public final android.widget.LinearLayout editItemsContainer;
    @NonNull
    public final android.widget.LinearLayout genderCell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView genderTextView;
    @NonNull
    public final android.widget.LinearLayout nickNameCell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nickTextView;
    @NonNull
    public final android.widget.LinearLayout signatureCell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signatureTextView;
    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar titleBar;
    @NonNull
    public final com.pelridor.selnerex.common.widget.CircleImageView userAvatarCircleImageView;
    /**
     * Typed as DrawableTextView, unlike the other text fields.
     */
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView userAvatarStatusTextView;

    /**
     * Uses the default DataBindingComponent from DataBindingUtil and delegates to the two-argument
     * overload.
     */
    @NonNull
    public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a container itself; the cast requires the binding made for this layout to extend this
        // type.
        return (ActivityUserInfoModifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info_modify, null, false, bindingComponent);
    }
}
