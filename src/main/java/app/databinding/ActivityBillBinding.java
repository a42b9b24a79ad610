/*
 * Holds the toolbar and container views of the activity_bill layout, built through data binding
 * inflation. The one-argument inflate passes the default binding component to the other overload.
 * That overload inflates with no parent and no attachment, so the caller must attach the returned
 * root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityBillBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final AppToolBar toolbar;

    public static ActivityBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBillBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill, null, false, component);
    }

    protected ActivityBillBinding(Object component, View root, int localFieldCount, AppToolBar toolbar, FrameLayout container) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
}
