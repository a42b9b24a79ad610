/*
 * Binds a ranking list item under a ConstraintLayout root: a ranking number, a rounded image, a
 * nickname, a live status text and a ranking info text, all handed to
 * ActiveRoomRankingItemBinding. Views are found once through an id table. After that, the dirty
 * flag only marks whether executeBindings still has to run, and executeBindings just clears it
 * because nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class RankingItemBinding3 extends ActiveRoomRankingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                // Children take slots 1 to 5, leaving slot 0 for the root, which is why
                // mapBindings asks for 6.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.ranking_number_text_view, 1);
                sViewsWithIds.put(R.id.cornered_image_view, 2);
                sViewsWithIds.put(R.id.nickname_text_view, 3);
                sViewsWithIds.put(R.id.live_status_text_view, 4);
                sViewsWithIds.put(R.id.ranking_info_text_view, 5);
            }
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RankingItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: the image in slot 2 comes
        // first and the ranking number in slot 1 comes last. The four texts share one type, so
        // swapping their indices compiles but puts the wrong text view in a field.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        // The root is reached only through slot 0, with no id entry, and stays private to this
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
