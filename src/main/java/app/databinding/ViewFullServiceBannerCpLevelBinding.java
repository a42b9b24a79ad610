/*
 * Exposes the root layout and the banner text of the view_full_service_banner_cp_level layout,
 * inflated through data binding. The short inflate forwards to the deprecated overload with the
 * default binding component, passing the parent and the attach flag through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewFullServiceBannerCpLevelBinding extends ViewDataBinding {

    public final AppCompatTextView bannerText;
    public final LinearLayoutCompat root;

    public static ViewFullServiceBannerCpLevelBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFullServiceBannerCpLevelBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_cp_level, group, attach, component);
    }

    /**
     * view is the binding root handed to the base class, while root is the linear layout kept as a
     * field. The subclass supplies both, and this constructor only stores them.
     */
    protected ViewFullServiceBannerCpLevelBinding(Object component, View view, int localFieldCount, LinearLayoutCompat root, AppCompatTextView bannerText) {
        super(component, view, localFieldCount);
        this.root = root;
        this.bannerText = bannerText;
    }
}
