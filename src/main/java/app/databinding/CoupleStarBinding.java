/*
 * Binds eight views that mapBindings finds through their layout tags alone, since sViewsWithIds is
 * null and no view is looked up by id. The roots array is scanned as a whole and roots[0] goes to
 * the superclass. Each mapped view is cast to its widget type and passed in the superclass's
 * parameter order. Each view's tag is then cleared and the binding is tagged onto every root.
 * Beyond the dirty flag nothing is bound: no variables and no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.user.userinfo.profile.view.CoupleStarLevelView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public class CoupleStarBinding extends LayoutUserCoupleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CoupleStarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots, numbered 0 to 7, each filled from a view tag because no id table exists.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private CoupleStarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order is the superclass's, not the slot order: slots 0, 6, 3, 1, 7, 4, 2 and 5
        // feed the eight parameters in turn. The two ScalingImageView and the two
        // ActiveRoomRankingHeadView arguments share types, so a wrong slot among them still
        // compiles.
        super(bindingComponent, roots[0], 0
            , (AppCompatImageView) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (ScalingImageView) bindings[3]
            , (CoupleStarLevelView) bindings[1]
            , (ActiveRoomRankingHeadView) bindings[7]
            , (FloatingEffectView) bindings[4]
            , (ScalingImageView) bindings[2]
            , (ActiveRoomRankingHeadView) bindings[5]
            );
        // Clears the tag each of the eight views carried for mapBindings, starting with the view
        // from slot 0.
        this.background.setTag(null);
        this.title.setTag(null);
        this.leftImage.setTag(null);
        this.starLevel.setTag(null);
        this.leftAvatar.setTag(null);
        this.effectView.setTag(null);
        this.rightImage.setTag(null);
        this.rightAvatar.setTag(null);
        setRootTag(roots);
        // invalidate all to ensure new data is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind consists only of resetting the
            // flag.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set and nothing is stored.
        return true;
    }

}
