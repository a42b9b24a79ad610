/*
 * Binds a seven-view layout given as an array of roots and passes all seven views to the
 * CoupleIntimacyValueColumnBinding base. With sViewsWithIds null, mapBindings has no ID table and
 * places views only by the tags set in the layout. The constructor then clears each of those tags.
 * No variables or expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout;

public class CoupleIntimacyBinding extends CoupleIntimacyValueColumnBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, every one of the seven slots must be reached by tag. A view lacking its
     * tag leaves its slot null, and the cast in the private constructor passes that null on.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public CoupleIntimacyBinding(DataBindingComponent dataBindingComponent, View[] roots) {
        this(dataBindingComponent, roots, ViewDataBinding.mapBindings(dataBindingComponent, roots, 7, sIncludes, sViewsWithIds));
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

    private CoupleIntimacyBinding(DataBindingComponent _bindingComponent, View[] _root, Object[] _bindings) {
        // Slots 3 and 4 are both DrawableTextView and go to the base in the order 4 then 3, so
        // swapping them compiles and binds the wrong views. Slot 0 here is a
        // ColorSwitchableImageView, not a layout container.
        super(_bindingComponent, _root[0], 0, (AppCompatImageView) _bindings[2], (CoupleIntimacyValueStarLayout) _bindings[5], (DrawableSizeMutableTextView) _bindings[1], (AppCompatTextView) _bindings[6], (DrawableTextView) _bindings[4], (ColorSwitchableImageView) _bindings[0], (DrawableTextView) _bindings[3]);
        this.dirtyFlags = -1;
        // These fields belong to the base and are filled by the super call just above. Clearing
        // their tags removes the placement tags mapBindings read.
        this.iconImage.setTag(null);
        this.starLayout.setTag(null);
        this.sizeMutableText.setTag(null);
        this.labelText.setTag(null);
        this.drawableText.setTag(null);
        this.switchableImage.setTag(null);
        this.footerText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
