/*
 * Abstract binding for the common popup dialog layout, exposing its message text view and its
 * "more" container as public fields. The static inflate helpers call
 * ViewDataBinding.inflateInternal with no parent and no attach, so the caller places the root
 * view; the concrete subclass supplies the found views through the constructor.
 */
package com.pelridor.selnerex.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.libcommon.R;

public abstract class LayoutCommonPopupDialogBinding extends ViewDataBinding {

    /**
     * 弹窗提示信息内容
     */
    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public static LayoutCommonPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonPopupDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<LayoutCommonPopupDialogBinding>inflateInternal(inflater, R.layout.layout_common_popup_dialog, null, false, component);
    }

    /**
     * tvMessage comes from the third argument and llMore from the second, so the subclass must
     * pass the views in exactly this order.
     */
    protected LayoutCommonPopupDialogBinding(Object component, View root, int localFieldCount
            , AppCompatTextView appCompatTextView, LinearLayout linearLayout
            , AppCompatTextView appCompatTextView1, View includeLayout) {
        super(component, root, localFieldCount);
        this.llMore = linearLayout;
        this.tvMessage = appCompatTextView1;
    }
}
