/*
 * Abstract data-binding base for a floating tips layout, holding two buttons and a title text as
 * public final fields that a subclass fills through the protected constructor. Both inflate
 * overloads go to ViewDataBinding.inflateInternal with the tips layout. The three-argument
 * overload supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class FloatingNotificationTipsBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatTextView titleText;

    /**
     * localFieldCount is passed straight to ViewDataBinding as its count of locally observed fields.
     */
    protected FloatingNotificationTipsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    /**
     * Uses DataBindingUtil's default component, which is null when none has been set, and passes
     * it on unchanged.
     */
    public static FloatingNotificationTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatingNotificationTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another class
        // for this layout.
        return (FloatingNotificationTipsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_movable_floating_notification_tips, viewGroup, attachToParent, component);
    }
}
