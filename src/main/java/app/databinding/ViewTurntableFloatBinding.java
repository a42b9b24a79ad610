/*
 * Exposes the root layout and the text of the view_turntable_float layout, inflated through data
 * binding. The short inflate forwards to the deprecated overload with the default binding
 * component, passing the parent and the attach flag through unchanged.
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

public abstract class ViewTurntableFloatBinding extends ViewDataBinding {

    public final LinearLayoutCompat root;
    public final AppCompatTextView turntableText;

    public static ViewTurntableFloatBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTurntableFloatBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_turntable_float, group, attach, component);
    }

    /**
     * The subclass supplies both the base root view and the root layout field; this constructor
     * only stores the views.
     */
    protected ViewTurntableFloatBinding(Object component, View view, int localFieldCount, LinearLayoutCompat root, AppCompatTextView turntableText) {
        super(component, view, localFieldCount);
        this.root = root;
        this.turntableText = turntableText;
    }
}
