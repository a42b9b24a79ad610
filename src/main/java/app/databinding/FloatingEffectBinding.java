/*
 * Binds a seven-slot layout rooted at a ConstraintLayout. The static table assigns six view ids to
 * slots 1 to 6, and mapBindings puts the root at slot 0. The constructor casts each slot to its
 * widget type and passes the six child views to the superclass in that class's parameter order. It
 * keeps the root privately, clears its mapping tag and tags the binding onto it. No variables or
 * observed fields are bound, so the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;

public class FloatingEffectBinding extends PagerCoupleRoomInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.floating_effect_view, 2);
        sViewsWithIds.put(R.id.lock_image_view, 3);
        sViewsWithIds.put(R.id.level_button, 4);
        sViewsWithIds.put(R.id.like_text_view, 5);
        sViewsWithIds.put(R.id.like_count_text_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FloatingEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root plus the six ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FloatingEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the parameters in the order 2, 1, 4, 6, 5, 3: the floating effect view first,
        // then the color switchable image, then the level button. Each cast requires the view at
        // that id to be of that class, or construction throws ClassCastException; slot 5 is cast
        // to FrameLayout.
        super(bindingComponent, root, 0
            , (FloatingEffectView) bindings[2]
            , (ColorSwitchableImageView) bindings[1]
            , (AppCompatButton) bindings[4]
            , (DrawableSizeMutableTextView) bindings[6]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[3]
            );
        // The root is kept only in this private field, since the superclass receives just the six
        // child views.
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried so mapBindings could find it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // invalidate all to ensure new data is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit; setting it and requesting a rebind makes
            // hasPendingBindings true until executeBindings resets it.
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
        return true;
    }

}
