/*
 * Abstract binding for the view_reward_float layout, exposing a background view and two icons as
 * final fields. A subclass fills these fields through the protected constructor. Callers get an
 * instance from the static inflate methods, which inflate the layout and cast the resulting
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class RewardFloatBinding extends ViewDataBinding {
    public final View background;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;

    protected RewardFloatBinding(Object bindingComponent, View root, int localFieldCount, View background, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    public static RewardFloatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardFloatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only if this layout's binding extends this class.
        return (RewardFloatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_reward_float, viewGroup, attachToParent, component);
    }
}
