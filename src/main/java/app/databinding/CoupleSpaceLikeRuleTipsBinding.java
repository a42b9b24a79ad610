/*
 * Base binding for the dialog_couple_space_like_rule_tips layout, with no view fields of its own;
 * the static inflate methods build the concrete binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class CoupleSpaceLikeRuleTipsBinding extends ViewDataBinding {
    protected CoupleSpaceLikeRuleTipsBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public static CoupleSpaceLikeRuleTipsBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, inflates with no parent and does not attach the
        // result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupleSpaceLikeRuleTipsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CoupleSpaceLikeRuleTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_couple_space_like_rule_tips, null, false, bindingComponent);
    }
}
