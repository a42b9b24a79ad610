/*
 * Declares the base binding for the view_gift_purchasable layout, exposing its RtlViewPager as a
 * public final field set by the subclass constructor; the static inflate methods build a binding
 * for the layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GiftPurchasableBinding extends ViewDataBinding {
    public final RtlViewPager viewPager;

    protected GiftPurchasableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public static GiftPurchasableBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftPurchasableBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<GiftPurchasableBinding>inflateInternal(inflater, R.layout.view_gift_purchasable, root, attachToRoot, component);
    }
}
