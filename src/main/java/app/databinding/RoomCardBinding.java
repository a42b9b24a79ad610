/*
 * Binds a layout with several top-level views rather than one root, passing all nine mapped views
 * to AdvancedGiftColumnBinding. With no id table, mapBindings fills slots from the views' binding
 * tags, and roots[0] serves as the root given to the base class. No variables exist, so the dirty
 * flag only tracks whether executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class RoomCardBinding extends AdvancedGiftColumnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                sViewsWithIds = null;
            }
    private long dirtyFlags = -1;

    public RoomCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks each root in the array and needs nine slots, one per mapped view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private RoomCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Unlike the single-root bindings, slot 0 is not kept as a private root. It is a
        // RoundedImageView passed as the last argument, while slot 7, a ShapeableImageView, comes
        // first.
        super(bindingComponent, roots[0], 0
            , (ShapeableImageView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (MarqueeTextView) bindings[4]
            , (RoundedImageView) bindings[6]
            , (LinearProgressIndicator) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (RoundedImageView) bindings[0]
            );
        // Every mapped view carried a binding tag, so each one's tag is cleared here, not just a
        // root's.
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.tipsText.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        this.coinText.setTag(null);
        this.magicNumberText.setTag(null);
        this.badgeImage.setTag(null);
        // The array form of setRootTag tags each root with this binding, so any of them leads back
        // to it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
