/*
 * Binds a ranking item layout, passing all five of its views to the ActiveRoomRewardBinding base.
 * These are a ConstraintLayout root, a background image, a rounded avatar, a content text and a
 * top-label image. Unlike the dialog bindings here, the root goes to the base too, so no root
 * field is kept locally.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankingItemBinding extends ActiveRoomRewardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // IDs fill slots 1 to 4. The root has no entry and is mapped to slot 0, the fifth of the
        // five slots requested from mapBindings.
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.avatar_rounded_image_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.content_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.ranking_top1_label_image_view, 4);
    }

    public RankingItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private RankingItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots 1 and 4 are both AppCompatImageView, the background and the top-1 label, so
        // swapping them compiles but binds the wrong view. Slot 0 goes last as the root layout.
        super(_bindingComponent, _root, 0, (RoundedImageView) _bindings[2], (AppCompatImageView) _bindings[1], (AppCompatTextView) _bindings[3], (AppCompatImageView) _bindings[4], (ConstraintLayout) _bindings[0]);
        this.dirtyFlags = -1;
        // rootLayout is the base's field, filled from slot 0 by the super call, so clearing its
        // tag relies on that slot holding the root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
