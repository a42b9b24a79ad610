/*
 * Concrete data binding for a gift wear card layout with a gift icon, title and subtitle texts and
 * a wear button, exposed through the fields of its parent binding class. The public constructor
 * maps the card's views into a five-slot array, and the private one casts and forwards them. The
 * dirty-flag methods track a single flag because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class GiftWearBinding extends HappyObteRixBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 match the order in which the views are passed to the parent; slot 0, the
        // CardView root, has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_icon_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.subtitle_text_view, 3);
        sViewsWithIds.put(R.id.wear_button, 4);
    }

    /**
     * All bits are set at creation, so hasPendingBindings is true until executeBindings first
     * clears the value.
     */
    private long mDirtyFlags = -1L;
    public GiftWearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GiftWearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: the title (slot 2) is passed before the subtitle (slot 3), which fills
        // descriptionText.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatButton) bindings[4]
        );
        // If the root is not a CardView, this cast fails with ClassCastException.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Schedules one rebind. Because executeBindings sets nothing on the views, calling this
        // again later has no visible effect.
        invalidateAll();
    }

    private final CardView rootCard;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
