/*
 * Holds final references to the avatar and two text views of the floating own-rank layout, set by
 * a data-binding subclass through the protected constructor and inflated into an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewMyselfRankDetailsFloatBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView rankText;

    /**
     * rankText comes before nameText. Both are AppCompatTextView, so a caller that swaps them
     * compiles but shows rank and name in each other's views.
     */
    protected ViewMyselfRankDetailsFloatBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatar, AppCompatTextView rankText, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.rankText = rankText;
        this.nameText = nameText;
    }

    /**
     * attachToParent true adds the root to parent at once; false uses parent only for layout
     * parameters.
     */
    public static ViewMyselfRankDetailsFloatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyselfRankDetailsFloatBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Casts inflateInternal's binding for view_myself_rank_details_float to this type.
        return (ViewMyselfRankDetailsFloatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_myself_rank_details_float, parent, attachToParent, component);
    }
}
