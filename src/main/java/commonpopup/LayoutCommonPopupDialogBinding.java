/*
 * Holds the four views of layout_common_popup_dialog for data binding; inflate builds the layout
 * without a parent and returns the binding whose fields point at those views.
 */
package commonpopup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.res.R;

public abstract class LayoutCommonPopupDialogBinding extends ViewDataBinding {

    public final AppCompatTextView btnCancel;

    public final LinearLayout llMore;

    public final AppCompatTextView tvMessage;

    public final View v1;

    /**
     * Subclasses pass in the views already found in the inflated layout; the fields are final and
     * are set only here.
     */
    protected LayoutCommonPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnCancel, LinearLayout llMore, AppCompatTextView tvMessage, View v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.llMore = llMore;
        this.tvMessage = tvMessage;
        this.v1 = v1;
    }
    public static LayoutCommonPopupDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonPopupDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with a null parent and attachToParent set to false, so the caller must add
        // getRoot() to its own container.
        return (LayoutCommonPopupDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_popup_dialog, null, false, component);
    }
}
