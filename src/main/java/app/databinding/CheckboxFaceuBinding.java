/*
 * Binds the checkbox_faceu layout, a text view and two image views, to typed final fields that a
 * subclass sets through the protected constructor; inflate builds it through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class CheckboxFaceuBinding extends ViewDataBinding {

    public final AppCompatImageView firstImageView;

    public final AppCompatTextView textView;

    public final AppCompatImageView secondImageView;

    /**
     * The arguments come in text, first image, second image order, which is not the order the
     * fields are declared in.
     */
    protected CheckboxFaceuBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView, AppCompatImageView firstImageView, AppCompatImageView secondImageView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    /**
     * When attachToParent is true the inflated layout is attached to viewGroup. When false, viewGroup only
     * supplies layout parameters.
     */
    public static CheckboxFaceuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default DataBindingUtil component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckboxFaceuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // When viewGroup is null, nothing is attached and the root's XML layout parameters are not
        // applied, whatever attachToParent says.
        return (CheckboxFaceuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.checkbox_faceu, viewGroup, attachToParent, component);
    }
}
