/*
 * Binds a small prize item layout to the fields of ItemElroRaPrizeSmallBinding: a background
 * image, a prize image, a divider line, and a coin count container with its text. mapBindings
 * fills a six-slot array from the id map. The private constructor hands slots 1 to 5 to the parent
 * and keeps slot 0 as its own root field. There are no variables to bind, so the dirty-flag
 * methods only track whether the one pending rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public class ElroRaBinding extends ItemElroRaPrizeSmallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_background_image_view, 1);
        sViewsWithIds.put(R.id.gift_bomb_prize_image_view, 2);
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.coin_num_container, 4);
        sViewsWithIds.put(R.id.coin_num_text_view, 5);
    }

    private final ConstraintLayout root;

    public ElroRaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ElroRaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so slot 4, the coin container, comes
        // before slot 2. Any change to the id map must be matched here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[4]
            , (DrawableSizeMutableTextView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (DrawableTextView) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Receives the View parameter, which shadows the root field inside this constructor, not
        // the ConstraintLayout cast from slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Returns false for every field because the super call registered zero local fields.
        return false;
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
