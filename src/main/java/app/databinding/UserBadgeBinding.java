/*
 * Binds a layout of several root views holding a FamilyView, a UserGenderView, a LevelView and an
 * ImageView, and passes all four to the UserIdentityIconsBinding superclass. With no id mapping,
 * every slot is filled from view tags. Each of the four views has its tag cleared before the
 * binding is recorded on the roots. No variables are bound, so the rebind requested at
 * construction only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;

public class UserBadgeBinding extends UserIdentityIconsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id; mapBindings relies on tags alone for all four
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public UserBadgeBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private UserBadgeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass gets roots[0] as its root and receives the slots in the order 0, 3, 2, 1.
        super(bindingComponent, roots[0], 0
                , (FamilyView) bindings[0]
                , (ImageView) bindings[3]
                , (LevelView) bindings[2]
                , (UserGenderView) bindings[1]
        );
        this.familyView.setTag(null);
        this.genderIcon.setTag(null);
        this.levelView.setTag(null);
        this.genderView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
