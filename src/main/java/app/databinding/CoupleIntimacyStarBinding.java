/*
 * Gives typed access to the two views of the layout_couple_intimacy_value_star layout. A subclass
 * passes a divider view and a ScrewThreadProgressBar to the protected constructor, which stores
 * them in public final fields. inflate fills in the default binding component and inflates under
 * the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.screwthreadprogressbar.ScrewThreadProgressBar;

/**
 * A Data Binding Utils Class Definition Of Your Xml Layout
 * {@link R.layout#layout_couple_intimacy_value_star}
 */
@SuppressWarnings("unused")
public abstract class CoupleIntimacyStarBinding extends ViewDataBinding {

    @NonNull
    public final View starDivider;

    @NonNull
    public final ScrewThreadProgressBar progressBar;

    /**
     * Views are stored by position; the first View argument becomes starDivider.
     */
    protected CoupleIntimacyStarBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final View starDivider
            , final ScrewThreadProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount
        );
        this.starDivider = starDivider;
        this.progressBar = progressBar;
    }

    @NonNull
    public static CoupleIntimacyStarBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root, final boolean attachToRoot) {
        // Passes root as the parent. With attachToRoot true the new tree is added to root; with
        // false, root only supplies layout parameters.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupleIntimacyStarBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Delegates to the base class's five-argument routine with this layout's fixed id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_intimacy_value_star, root, attachToRoot, component);
    }
}
