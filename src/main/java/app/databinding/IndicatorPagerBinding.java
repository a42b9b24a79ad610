/*
 * Abstract data binding for layout_collectibles_display_pager that exposes the tab indicator and
 * the ViewPager2 found in that layout. Both static inflate paths end in
 * ViewDataBinding.inflateInternal with this layout id, and bind looks up the binding for a root
 * that is already inflated. The data binding library supplies the concrete subclass for the
 * layout, and that subclass calls the protected constructor with the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for layout_collectibles_display_pager: a tab indicator above a ViewPager2. The subclass
 * keeps the FrameLayout root.
 */
public abstract class IndicatorPagerBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager2;

    protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, so callers with no custom
        // DataBindingComponent can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IndicatorPagerBinding>inflateInternal(inflater, R.layout.layout_collectibles_display_pager, root, attachToRoot, component);
    }

    public static IndicatorPagerBinding bind(@NonNull View view) {
        // The view has to be the root of this layout, and the cast narrows what
        // ViewDataBinding.bind returns.
        return (IndicatorPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_collectibles_display_pager);
    }
}
