/*
 * Binds a user summary layout: a ConstraintLayout root holding six mapped views, such as a name
 * text, an info container, a country icon and a gender view. mapBindings gathers them into seven
 * slots. The private constructor passes the six children to RankHeaderSummaryBinding and keeps the
 * root. No variables are bound; the only state is mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelridor.selnerex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserSummaryBinding extends RankHeaderSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.nick_name_text_view, 1);
        viewIds.put(R.id.user_summary_info_container, 2);
        viewIds.put(R.id.country_image_view, 3);
        viewIds.put(R.id.user_gender_view, 4);
        viewIds.put(R.id.charm_level_icon_image_view, 5);
        viewIds.put(R.id.value_text_view, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public UserSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private UserSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order starts with the charm level icon (slot 5) and ends with the value
        // text (slot 6); the name text in slot 1 comes third.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[3]
                , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[1]
                , (com.pelridor.selnerex.ui.user.UserGenderViewV2) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Slot 0 must hold a ConstraintLayout or this cast throws ClassCastException.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
