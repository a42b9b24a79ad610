/*
 * Abstract binding for the hot top-banner cell layout that exposes its one CorneredImageView as a
 * public final field set by the constructor. Both inflate overloads end in inflateInternal with
 * R.layout.cell_hot_top_banner, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class CellHotTopBannerBinding extends ViewDataBinding {
    @NonNull
    public final CorneredImageView cornerImageView;

    protected CellHotTopBannerBinding(Object bindingComponent, View root, int localFieldCount, CorneredImageView cornerImageView) {
        super(bindingComponent, root, localFieldCount);
        this.cornerImageView = cornerImageView;
    }

    @NonNull
    public static CellHotTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated overload so both entry points share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellHotTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellHotTopBannerBinding>inflateInternal(inflater, R.layout.cell_hot_top_banner, root, attachToRoot, component);
    }
}
