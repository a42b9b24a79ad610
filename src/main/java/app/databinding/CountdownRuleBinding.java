/*
 * Binds a layout of countdown, rule and refreshable list views to the fields its superclass
 * declares, with no binding expressions to evaluate. The public constructor collects the views
 * into an array by index, and the private one passes them to the superclass, attaches the binding
 * to the root and marks it dirty. requestRebind later leads to executeBindings, which only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelridor.selnerex.R;

public class CountdownRuleBinding extends DialogSheetBottomWallOfFameBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root, so seven
     * ids plus the root give the eight slots passed to mapBindings.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cvCountdownView, 1);
        VIEW_IDS.put(R.id.rule_image_button, 2);
        VIEW_IDS.put(R.id.rule_text_view, 3);
        VIEW_IDS.put(R.id.common_id_swipe_refresh_layout, 4);
        VIEW_IDS.put(R.id.common_id_content_container, 5);
        VIEW_IDS.put(R.id.common_id_recycler_view, 6);
        VIEW_IDS.put(R.id.empty_tip_text_view, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CountdownRuleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private CountdownRuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5, the content
        // container, comes first, and slot 1, the countdown view, comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (cn.iwgang.countdownview.CountdownView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag makes hasPendingBindings return true until the first executeBindings
        // call clears it.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
