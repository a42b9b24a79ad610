/*
 * Abstract data binding for the fragment_compose_item_list layout, exposing its ComposeView. Both
 * inflate methods end in inflateInternal, which builds the concrete binding; the cast requires
 * that binding to extend this class.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

@SuppressWarnings("unchecked")
public abstract class FragmentComposeItemListBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    /**
     * Subclasses supply the observed-field count and the ComposeView already found in the view
     * tree.
     */
    protected FragmentComposeItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.composeView = composeView;
    }

    @NonNull
    public static FragmentComposeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component set through DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentComposeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentComposeItemListBinding) inflateInternal(inflater, R.layout.fragment_compose_item_list, root, attachToRoot, component);
    }
}
