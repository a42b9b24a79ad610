/*
 * Exposes the views of the dialog_pound_egg_list_data layout as final typed fields and inflates
 * that layout through the data binding library. The views are a radio group with two buttons, a
 * list, a WingTitleTextView title and a content text. Both inflate methods take a parent group and
 * an attach flag and pass them unchanged to ViewDataBinding.inflateInternal. The plain inflate
 * only adds DataBindingUtil's default component. The concrete class comes from the library's
 * layout mapping and is cast to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

/**
 * Abstract; a concrete subclass fills every field through the protected constructor after it has
 * located the views.
 */
public abstract class DialogQuaviVioListDataBinding extends ViewDataBinding {
    public final AppCompatRadioButton radioButtonFirst;
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatRadioButton radioButtonSecond;
    public final WingTitleTextView wingTitleView;
    public final AppCompatTextView contentTextView;

    protected DialogQuaviVioListDataBinding(Object bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            AppCompatRadioButton radioButtonFirst,
                                            RadioGroup radioGroup,
                                            ConstraintLayout rootLayout,
                                            RecyclerView recyclerView,
                                            AppCompatRadioButton radioButtonSecond,
                                            WingTitleTextView wingTitleView,
                                            AppCompatTextView contentTextView) {

        // The base class must be set up before the view fields; it keeps the root view and the
        // binding component.
        super(bindingComponent, root, localFieldCount);

        this.radioButtonFirst = radioButtonFirst;
        this.radioGroup = radioGroup;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.radioButtonSecond = radioButtonSecond;
        this.wingTitleView = wingTitleView;
        this.contentTextView = contentTextView;
    }

    /**
     * group may be null when attachToParent is false. When a group is given, LayoutInflater takes
     * the root's layout params from it even if the view is not attached.
     */
    public static DialogQuaviVioListDataBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflateWithComponent(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuaviVioListDataBinding inflateWithComponent(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only when the library maps this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (DialogQuaviVioListDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pound_egg_list_data, group, attachToParent, bindingComponent);
    }
}
