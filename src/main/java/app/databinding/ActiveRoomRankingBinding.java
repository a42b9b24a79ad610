/*
 * Binds a ranking header layout's three top entries, each with a head view, a nickname text and a
 * gold coin text, to the fields of ItemQuaviVioRankListHeaderBinding. The public constructor has
 * mapBindings turn the tagged view tree into an array. The private constructor casts the array
 * slots into the parent constructor, then marks the binding dirty. There are no variables or
 * observed fields, so a rebind only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;

public class ActiveRoomRankingBinding extends ItemQuaviVioRankListHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // left for the root, so the highest slot, 9, fits the array size of 10 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top2_active_room_ranking_head_view, 1);
        sViewsWithIds.put(R.id.top2_nickname_text_view, 2);
        sViewsWithIds.put(R.id.top2_gold_coin_num_text_view, 3);
        sViewsWithIds.put(R.id.top1_active_room_ranking_head_view, 4);
        sViewsWithIds.put(R.id.top1_nickname_text_view, 5);
        sViewsWithIds.put(R.id.top1_gold_coin_num_text_view, 6);
        sViewsWithIds.put(R.id.top3_active_room_ranking_head_view, 7);
        sViewsWithIds.put(R.id.top3_nickname_text_view, 8);
        sViewsWithIds.put(R.id.top3_gold_coin_num_text_view, 9);
    }


    public ActiveRoomRankingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActiveRoomRankingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4, the
        // top1 head view, is passed before slot 1, the top2 head view. Keep these casts in step
        // with both the id map and that parameter list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ActiveRoomRankingHeadView) bindings[4]
            , (DrawableSizeMutableTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ActiveRoomRankingHeadView) bindings[1]
            , (DrawableSizeMutableTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ActiveRoomRankingHeadView) bindings[7]
            , (DrawableSizeMutableTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            );
        // The root field is inherited, since none is declared here; its tag is cleared after
        // mapBindings has read it, and setRootTag then stores this binding on the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field initializer's all-ones value has already run when the constructor calls
            // this. It is overwritten with one bit, which stays pending until executeBindings sets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
