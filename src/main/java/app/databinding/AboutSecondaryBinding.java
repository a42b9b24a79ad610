/*
 * Gives typed access to the views of the activity_about_secondary layout. A subclass passes each
 * view to the protected constructor, which stores it once in a public final field. Callers get an
 * instance from inflate and then read those fields. inflate supplies the default binding component
 * and inflates without a parent, so the tree it returns is not attached to anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class AboutSecondaryBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppToolBar toolBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView infoTextOne;

    @NonNull
    public final AppCompatTextView infoTextTwo;

    @NonNull
    public final AppCompatTextView infoTextThree;


    /**
     * Views are matched by position, not by parameter name. The argument named cspText goes into
     * infoTextOne, and the argument named infoTextOne goes into infoTextTwo, so a subclass must
     * pass them in exactly this order.
     */
    protected AboutSecondaryBinding(@NonNull final Object bindingComponent
            , @NonNull final View root
            , final int localFieldCount
            , @NonNull final AppCompatTextView versionText
            , @NonNull final AppToolBar toolBar
            , @NonNull final ImageView logoImage
            , @NonNull final AppCompatButton actionButton
            , @NonNull final AppCompatTextView cspText
            , @NonNull final AppCompatTextView infoTextOne
            , @NonNull final AppCompatTextView infoTextThree) {
        // The base class sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount
        );
        this.versionText = versionText;
        this.toolBar = toolBar;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.infoTextOne = cspText;
        this.infoTextTwo = infoTextOne;
        this.infoTextThree = infoTextThree;
    }

    @NonNull
    public static AboutSecondaryBinding inflate(@NonNull final LayoutInflater inflater) {
        // The default component is whatever was last set on DataBindingUtil, and it may be null.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutSecondaryBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // With a null parent and attachToRoot false, LayoutInflater attaches nothing and ignores
        // the root element's layout attributes. The caller must add getRoot() to a container
        // itself.
        return inflateInternal(inflater, R.layout.activity_about_secondary, null, false, component);
    }
}
