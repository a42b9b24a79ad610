/*
 * Wraps the fragment_compose_item_list layout, whose only bound view is a ComposeView, so
 * view-based code can reach that view and host Compose content in it.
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

public abstract class ComposeItemListBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    //end of fields

    protected ComposeItemListBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as inflateWithComponent with the default component, which is null unless set
        // app-wide.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComposeItemListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // A non-null parent supplies the layout params for the root even when attachToParent is
        // false; true also adds the root to parent.
        return (ComposeItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_compose_item_list, parent, attachToParent, bindingComponent);
    }
}
