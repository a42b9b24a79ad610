/*
 * Declares the abstract data binding for a dialog layout with a list container and background,
 * left and right images, exposed as final fields that a subclass constructor sets once. Both
 * inflate overloads forward to inflateInternal, using either the default or the given binding
 * component, and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.selnerex.R;

public abstract class DialogPlantCommonListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final AppCompatImageView imageBackground;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    /**
     * _localFieldCount is passed through to the base class as the number of observable fields the
     * subclass watches. The four views should be non-null to keep the NonNull contract of the
     * fields.
     */
    protected DialogPlantCommonListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout listContainer, AppCompatImageView imageBackground,
        AppCompatImageView imageLeft, AppCompatImageView imageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.imageBackground = imageBackground;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

    @NonNull
    public static DialogPlantCommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, so root must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlantCommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPlantCommonListBinding) inflateInternal(inflater, R.layout.dialog_plant_common_list, root,
            attachToRoot, component);
    }
}
