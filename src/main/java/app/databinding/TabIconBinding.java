/*
 * Concrete data-binding implementation for a tab item whose root is a CardView holding one rounded
 * image, with no variables to bind. mapBindings fills a 2-slot array: slot 0 is the card and slot
 * 1 the image id. The private constructor passes the image to RoomActivityPagesTabBinding, clears
 * the card's tag and requests the first rebind. mDirtyFlags tracks pending work under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class TabIconBinding extends RoomActivityPagesTabBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The superclass receives only the image, so this field is kept to clear the card's binding
     * tag.
     */
    private final CardView cardView;

    static {
        sViewsWithIds.put(R.id.tab_icon_image_view, 1);
    }

    public TabIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Every index reports success even though nothing is stored, so setting any variable has
        // no effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Because requestRebind schedules executeBindings for later, hasPendingBindings returns
        // true in the meantime.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private TabIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundedImageView) bindings[1]);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
