/*
 * Holds final typed references to the newcomer sign success dialog's buttons, gift image, text
 * views and LinearLayout root. They are assigned once by the protected constructor, which a
 * subclass calls with views it has already found. The local field count goes straight to
 * ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewcomerSignSuccessDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final AppCompatTextView giftNameText;

    @NonNull
    public final AppCompatTextView giftNumText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView successText;

    /**
     * A subclass must pass the views in this exact parameter order, starting with confirmButton;
     * it differs from the field order.
     */
    protected LayoutNewcomerSignSuccessDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView confirmButton, ImageView giftImage,
            Button cancelButton, AppCompatTextView successText, LinearLayout rootLayout,
            AppCompatTextView giftNameText, AppCompatTextView giftNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.giftImage = giftImage;
        this.cancelButton = cancelButton;
        this.successText = successText;
        this.rootLayout = rootLayout;
        this.giftNameText = giftNameText;
        this.giftNumText = giftNumText;
    }

}
