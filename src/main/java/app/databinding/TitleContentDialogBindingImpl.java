package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Binds a dialog layout with a title text, a dismiss image and a content text inside a
 * ConstraintLayout root. The public constructor has mapBindings fill a four-slot array. The
 * private one passes the three child slots to the parent in reverse slot order, keeps the root,
 * clears its tag and marks the binding dirty. A single dirty flag is the only state, and no
 * variables or observable fields are bound.
 */
public class TitleContentDialogBindingImpl extends ElroRaRuleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so the title, dismiss image and content text take slots 1, 2 and 3.
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title_text_view, 1);
        // The fully qualified R is the same class as the imported R, so all three ids come from
        // one table.
        viewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_image_view, 2);
        viewsWithIds.put(com.pelridor.selnerex.R.id.content_text_view, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public TitleContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TitleContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the content text first, so the slots go in as 3, 2, 1. Swapping them
        // would give the title field the content view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is not a parent field, so it is kept here from slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root after the layout tag is removed.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The value -1 leaves the binding pending until the first executeBindings. The constructor's
     * invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later frame rather than calling it.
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
        // Reports true for any id although no variable is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
