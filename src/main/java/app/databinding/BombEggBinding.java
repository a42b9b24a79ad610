/*
 * Binds a five-view layout to the fields of its superclass and holds no data variables, so a bind
 * pass only clears a dirty flag. The layout is a RelativeLayout root plus four children found by
 * id. The public constructor asks ViewDataBinding.mapBindings for a five-slot array, and the
 * private constructor casts each slot into the superclass in that class's own parameter order.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the instance lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings sets it back to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class BombEggBinding extends ViewFullServiceBannerBombEggBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // take slots 1 to 4.
        sViewsWithIds.put(R.id.bomb_egg_avatar_image_view, 1);
        sViewsWithIds.put(R.id.bomb_egg_content_text_view, 2);
        // This id comes from another module's R class, not com.pelridor.selnerex.R.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_image, 3);
        sViewsWithIds.put(R.id.bomb_egg_go_room_button, 4);
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public BombEggBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover every slot used above, which is the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BombEggBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; there are none, which is why
        // onFieldChange returns false. A cast fails with ClassCastException here if the layout's
        // view at that slot is of another class.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free for
        // other use.
        this.container.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is taken because hasPendingBindings and executeBindings read and reset the same
        // flag.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first bind pass, because the constructor
            // calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
