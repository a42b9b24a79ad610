/*
 * Holds an icon image and two AutoScrollTextView views from the item_pound_egg_reward_list layout,
 * and inflates that layout with an optional parent. The abstract class only stores the views it is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public abstract class QuaviVioRewardListBinding2 extends ViewDataBinding {

    //start of fields

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final AutoScrollTextView firstScrollTextView;

    @NonNull
    public final AutoScrollTextView secondScrollTextView;
    //end of fields

    protected QuaviVioRewardListBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImageView, AutoScrollTextView firstScrollTextView, AutoScrollTextView secondScrollTextView) {
        // localFieldCount is passed through unchanged, and the three views are stored in argument
        // order: icon, first, second.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.iconImageView = iconImageView;
        this.firstScrollTextView = firstScrollTextView;
        this.secondScrollTextView = secondScrollTextView;
    }

    @NonNull
    public static QuaviVioRewardListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, which stays null unless one has been set app-wide.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuaviVioRewardListBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The layout name differs from the class name. The cast relies on the binding created for
        // item_pound_egg_reward_list being a subclass of this type, and attachToParent true adds
        // the root to parent at once.
        return (QuaviVioRewardListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_pound_egg_reward_list, parent, attachToParent, bindingComponent);
    }
}
