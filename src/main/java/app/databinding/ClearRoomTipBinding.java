/*
 * Connects an inflated layout rooted at a FrameLayout to the view fields declared by
 * CleanCoupleRoomResultTipsBinding. mapBindings fills a nine-slot array with the root in slot 0
 * and the ids from viewsIdMap in slots 1 to 8. The private constructor casts each slot to its
 * widget type for the superclass. No variables are held, so executeBindings only clears the
 * pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.ui.reusable.view.CoupleLevelRoomIconView;

public class ClearRoomTipBinding extends CleanCoupleRoomResultTipsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // Maps each view id to its index in the bindings array
    static {
        viewsIdMap.put(R.id.title_text_view, 1);
        viewsIdMap.put(com.pelridor.selnerex.R.id.subtitle_text_view, 2);
        viewsIdMap.put(com.pelridor.selnerex.R.id.image_container, 3);
        viewsIdMap.put(com.pelridor.selnerex.R.id.icon_image_view, 4);
        viewsIdMap.put(com.pelridor.selnerex.R.id.clear_room_svga_image_view, 5);
        viewsIdMap.put(com.pelridor.selnerex.R.id.label_text_view, 6);
        viewsIdMap.put(com.pelridor.selnerex.R.id.content_text_view, 7);
        viewsIdMap.put(com.pelridor.selnerex.R.id.confirm_view, 8);
    }

    // views
    private final FrameLayout frameRoot;

    private long dirtyFlags = -1L;

    public ClearRoomTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id but keeps nothing, so a later executeBindings has no data to
        // apply.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, which matches the zero local field count given to the
        // superclass, so no change ever marks the binding dirty.
        return false;
    }

    private ClearRoomTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot: clear_room_svga_image_view is slot 5 and must be an SVGAImageView,
        // while confirm_view in slot 8 must be an AppCompatButton. A layout view of any other type
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (SVGAImageView) bindings[5], (AppCompatButton) bindings[8],
            (AppCompatTextView) bindings[7], (CoupleLevelRoomIconView) bindings[4],
            (FrameLayout) bindings[3], (DrawableTextView) bindings[6], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1]);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
