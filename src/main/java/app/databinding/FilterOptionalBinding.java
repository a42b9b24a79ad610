/*
 * Abstract typed handle for the item_filter_optional layout: a container, a row of options, a
 * label, a value text and two side icons. inflate supplies the default data binding component.
 * inflateInternal inflates the layout through data binding into the given parent, attaching it
 * only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class FilterOptionalBinding extends ViewDataBinding {

    /**
     * Annotated Nullable, as rightIcon is, unlike the other four views, so callers check both
     * icons for null before use.
     */
    @Nullable
    public final AppCompatImageView leftIcon;
    @Nullable
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayoutCompat optionsLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Arguments map onto the fields in declaration order. leftIcon and rightIcon share a type, so
     * swapping them would compile but would bind the wrong icon.
     */
    protected FilterOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon,
        ConstraintLayout containerLayout, LinearLayoutCompat optionsLayout, TextView labelText,
        AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
        this.optionsLayout = optionsLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static FilterOptionalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, its layout params size the new view even if attachToRoot is
        // false.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterOptionalBinding inflateInternal(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated entry point that takes an explicit component. Callers normally go through
        // inflate, which supplies the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_optional, root, attachToRoot, component);
    }
}
