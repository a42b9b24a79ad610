/*
 * Binds a layout whose ConstraintLayout root holds eight ID'd children, passing them to the
 * PurchaseActivitiesBinding base. These include a toolbar, two CardView containers, a balance
 * text, a banner, a RecyclerView and an ImageView. mapBindings sorts the views into nine slots by
 * sViewsWithIds, and the private constructor reads them back by index. No variables or expressions
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.CoinAmountAnimatedTextView;
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

public class PurchaseBalanceBinding extends PurchaseActivitiesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Slot numbers follow the order of the IDs listed here, not the order of the base's
        // parameters. The constructor reads them as 1, 2, 4, 8, 6, 5, 7, 3.
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.balance_detail_container, 2);
        sViewsWithIds.put(R.id.top_banner_view, 3);
        sViewsWithIds.put(R.id.balance_text_view, 4);
        sViewsWithIds.put(R.id.purchase_activities_container, 5);
        sViewsWithIds.put(R.id.purchase_activities_banner, 6);
        sViewsWithIds.put(R.id.purchase_list_recycler_view, 7);
        sViewsWithIds.put(R.id.contact_us_text_view, 8);
    }

    public PurchaseBalanceBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PurchaseBalanceBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots 2 and 5 are both CardView, balance_detail_container and
        // purchase_activities_container, and sit second and sixth in the argument list. Swapping
        // them compiles but binds the wrong container; the sixth argument must come from slot 5.
        super(_bindingComponent, _root, 0, (AppToolBar) _bindings[1], (CardView) _bindings[2], (CoinAmountAnimatedTextView) _bindings[4], (AppCompatTextView) _bindings[8], (PurchaseActivitiesBanner) _bindings[6], (CardView) _bindings[5], (RecyclerView) _bindings[7], (ImageView) _bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
