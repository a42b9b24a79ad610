package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Typed holder for the two buttons of dialog_became_vip.
 */
public abstract class BecameVipDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;

    /**
     * Both parameters are AppCompatButton, so a caller that swaps them compiles and runs with
     * positive and negative reversed.
     */
    protected BecameVipDialogBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(obj, view, i);
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
    }

    @NonNull
    public static BecameVipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. z controls attaching to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BecameVipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (BecameVipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_became_vip, viewGroup, z, obj);
    }
}
