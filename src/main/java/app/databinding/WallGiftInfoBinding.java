/*
 * Binds a gift info layout whose LinearLayoutCompat root holds an AppCompatImageView and two
 * AutoScrollTextViews. The static table maps these into slots 1 to 3 of a four-slot array. The
 * private constructor forwards them to the superclass in slot order and keeps the root itself. No
 * variables or observed fields exist; mActivity is the dirty marker, set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

@SuppressWarnings("ConstantConditions")
public class WallGiftInfoBinding extends QuaviVioRewardListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Root from slot 0, cleared of its mapping tag in the constructor.
     */
    private final LinearLayoutCompat mDirtyFlags;
    /**
     * -1 at construction, 1 after invalidateAll and 0 after a bind pass.
     */
    private long mActivity = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mActivity = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mActivity != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mActivity = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WallGiftInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Both text slots are cast to AutoScrollTextView. A layout that uses a different class for
        // either id throws ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AutoScrollTextView) bindings[2], (AutoScrollTextView) bindings[3]);
        this.mDirtyFlags = (LinearLayoutCompat) bindings[0];
        this.mDirtyFlags.setTag((Object) null);
        this.setRootTag(root);
        // Starts dirty so that the first bind pass runs.
        this.invalidateAll();
    }

    public WallGiftInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        // This id is read from com.selnerex.uikit.R and the next two from the app's R. Each must
        // equal the id on the matching view in the layout, or its slot stays null.
        ids.put(R.id.background_image_view, 1);
        // Slot 2 becomes the first AutoScrollTextView argument and slot 3 the second.
        viewsWithIds.put(com.pelridor.selnerex.R.id.gift_name_text_view, 2);
        viewsWithIds.put(com.pelridor.selnerex.R.id.text_view, 3);
    }
}
