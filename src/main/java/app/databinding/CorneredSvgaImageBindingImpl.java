package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Binds a FrameLayout root that holds a cornered image view and an SVGA animation view, and hands
 * the two child views to the parent class. The public constructor has mapBindings fill a
 * three-slot array, and the private constructor casts the slots, keeps the root privately, tags it
 * and marks the binding dirty. A single dirty flag records whether a rebind is pending, and no
 * variables or observable fields are bound.
 */
public class CorneredSvgaImageBindingImpl extends PreviewMicWaveEffectsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so cornered_image_view maps to bindings[1] and svga_image_view maps to
     * bindings[2].
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cornered_image_view, 1);
        viewsWithIds.put(R.id.svga_image_view, 2);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public CorneredSvgaImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two mapped child ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CorneredSvgaImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            );
        // The root is not a field of the parent class, so it is kept here from slot 0 to clear its
        // tag.
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout tag mapBindings matched on, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The value -1 makes hasPendingBindings true from creation until executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, executing the bindings just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for any id although no variable is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
