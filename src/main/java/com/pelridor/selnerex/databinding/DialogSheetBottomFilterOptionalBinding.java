/*
 * Holds the view references for the filter bottom sheet and inflates its layout. The protected
 * constructor stores each view it is given in a public final field. The inflate overloads create
 * the sheet with no parent and leave the caller to attach getRoot(). The views are a
 * ConstraintLayout, a RadioGroup, three text views, a MagicIndicator and an RtlViewPager.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogSheetBottomFilterOptionalBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView countryRegionLabelTextView;

    @NonNull
    public final ConstraintLayout genderFilterColumnContainer;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final AppCompatTextView recommendTextView;

    @NonNull
    public final AppCompatTextView resetButton;

    @NonNull
    public final RadioGroup sexRadioGroup;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Three parameters share the AppCompatTextView type, so a subclass must pass them in exactly
     * this order. Otherwise the fields swap views without any compile error.
     */
    protected DialogSheetBottomFilterOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView countryRegionLabelTextView
            , ConstraintLayout genderFilterColumnContainer
            , MagicIndicator magicIndicator
            , AppCompatTextView recommendTextView
            , AppCompatTextView resetButton
            , RadioGroup sexRadioGroup
            , RtlViewPager viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryRegionLabelTextView = countryRegionLabelTextView;
        this.genderFilterColumnContainer = genderFilterColumnContainer;
        this.magicIndicator = magicIndicator;
        this.recommendTextView = recommendTextView;
        this.resetButton = resetButton;
        this.sexRadioGroup = sexRadioGroup;
        this.viewPager = viewPager;
    }


    @NonNull
    public static DialogSheetBottomFilterOptionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default DataBindingComponent DataBindingUtil holds, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetBottomFilterOptionalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached root view. Its XML layout
        // attributes take effect only once it is added to a parent.
        return ((DialogSheetBottomFilterOptionalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_filter_optional, null, false, bindingComponent));
    }

}
