/*
 * Binds a four-slot topic edit layout rooted at a LinearLayout. The static table puts a title bar
 * and two edit texts at slots 1 to 3, and mapBindings puts the root at slot 0. The three child
 * views go to the superclass. The root is kept privately with its mapping tag cleared, and the
 * binding is tagged onto it. Nothing is bound to the edit texts: there are no variables and no
 * observed fields, only a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class TopicEditBinding extends ActivityRoomTopicEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.topic_title_edit_text, 2);
        sViewsWithIds.put(R.id.topic_content_edit_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TopicEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root plus the three ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The content edit text from slot 3 is passed before the title edit text from slot 2. Both
        // are AppCompatEditText, so swapping them would compile and exchange the two views in the
        // superclass.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.base.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to ensure new data is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to bit 1 and requests a rebind; executeBindings then only
            // resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
