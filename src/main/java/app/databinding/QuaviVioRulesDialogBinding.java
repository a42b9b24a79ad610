/*
 * Gives typed access to the four views of the dialog_sheet_bottom_pound_egg_rules layout: an
 * action button, a title text, a ConstraintLayout and a rules text. A subclass passes them by
 * position to the protected constructor, which stores them in public final fields. inflate uses
 * the default binding component and inflates under the parent the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * A Data Binding Utils Class Definition Of Your Xml Layout
 * {@link R.layout#dialog_sheet_bottom_pound_egg_rules}
 */
@SuppressWarnings("unused")
public abstract class QuaviVioRulesDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView rulesText;

    /**
     * titleText and rulesText share a type, so the argument order must match the field order or
     * the two texts swap silently.
     */
    protected QuaviVioRulesDialogBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final AppCompatButton actionButton
            , final AppCompatTextView titleText
            , final ConstraintLayout rootLayout
            , final AppCompatTextView rulesText) {
        super(bindingComponent, root, localFieldCount
        );
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.rulesText = rulesText;
    }

    @NonNull
    public static QuaviVioRulesDialogBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters for the sheet's root element.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuaviVioRulesDialogBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Forwards to the base class's five-argument routine with this layout's fixed id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_pound_egg_rules, root, attachToRoot, component);
    }
}
