/*
 * Concrete binding with no variables. mapBindings gathers the root and eleven views found by id
 * into a twelve-slot array, and the private constructor casts them into the superclass fields. Its
 * only state is a dirty flag: the constructor's invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it, so binding never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.DraggableSeekBar;

public class ElroRaPrizeBinding2 extends FragmentPrizesDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here and is read as
     * the root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll runs; 0 means nothing is pending.
     */
    private long dirtyFlags = -1;

    private final LinearLayoutCompat rootLayout;

    static {
        viewsWithIds.put(R.id.seek_title_text_view, 1);
        viewsWithIds.put(R.id.volume_seek_bar, 2);
        viewsWithIds.put(R.id.gift_bomb_prize_list_layout, 3);
        viewsWithIds.put(R.id.box_background_image_view, 4);
        viewsWithIds.put(R.id.gift_bomb_top_prize_image_view, 5);
        viewsWithIds.put(R.id.coin_num_container, 6);
        viewsWithIds.put(R.id.coin_num_text_view, 7);
        viewsWithIds.put(R.id.back_image_view, 8);
        viewsWithIds.put(R.id.normal_gift_bomb_prize_list_recycler_view, 9);
        viewsWithIds.put(R.id.more_image_view, 10);
        viewsWithIds.put(R.id.introduction_text_view, 11);
    }

    public ElroRaPrizeBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold indexes 0 to 11, so the count must stay above every slot number used
        // in the static block.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ElroRaPrizeBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[4], (FrameLayout) bindings[6],
                (DrawableTextView) bindings[7], (LinearLayoutCompat) bindings[3],
                (AppCompatImageView) bindings[5], (AutoScrollTextView) bindings[11],
                (AppCompatImageView) bindings[10], (RecyclerView) bindings[9],
                (AppCompatTextView) bindings[1], (DraggableSeekBar) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on root so it can
        // be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a run only marks the binding clean. hasPendingBindings then returns
     * false until invalidateAll sets the flag to 1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
