/*
 * Binds the circle title item layout to the three view fields declared by UserItemBinding, with no
 * variables and no observable fields. The public constructor maps the view tree into a four-slot
 * array using the static id table. The private constructor casts those slots into the parent's
 * fields. The dirty-flag methods keep the rebind cycle consistent even though executeBindings
 * writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class CircleTitleItemBinding extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so ids start at 1, and each number is the array index
        // the private constructor reads.
        sViewsWithIds.put(R.id.circle_image_view, 1);
        // This id is taken from com.selnerex.uikit.R rather than the app's R.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.subtitle_text_view, 3);
    }

    public CircleTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id, so setting a variable is never reported as
        // rejected.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind makes hasPendingBindings true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private CircleTitleItemBinding(DataBindingComponent bindingComponent, @NonNull View main, @Nullable Object[] bindings) {
        // bindings[3], the subtitle view, is passed before bindings[2], the title view, to match
        // the parent's parameter order; the 0 means no observable fields are tracked.
        super(bindingComponent, main, 0, (CircleImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag, and setRootTag then associates this binding with the root view.
        this.rootLayout.setTag(null);
        setRootTag(main);
        invalidateAll();
    }
}
