/*
 * Exposes the icon and category name views of the cell_bill_category layout, a cell inflated
 * through data binding. Callers pass the parent group and the attach flag straight through to
 * layout inflation, and the short overload fills in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class CellBillCategoryBinding extends ViewDataBinding {

    public final AppCompatTextView categoryName;
    public final AppCompatImageView icon;

    /**
     * Pass the list's parent with attach false when another component adds the view later; the
     * parent still supplies the root's layout params.
     */
    public static CellBillCategoryBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBillCategoryBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_bill_category, group, attach, component);
    }

    protected CellBillCategoryBinding(Object component, View view, int localFieldCount, AppCompatImageView icon, AppCompatTextView categoryName) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.categoryName = categoryName;
    }
}
