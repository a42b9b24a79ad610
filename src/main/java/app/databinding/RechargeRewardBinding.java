/*
 * Binds a recharge reward dialog layout, with title, coin reward, other-reward list, large reward
 * card, total price image, confirm and dismiss views, to the fields of its superclass. The public
 * constructor gathers the views by id into an 18-slot array. The private one passes them on in the
 * superclass parameter order and marks the binding dirty. Since no binding expressions exist,
 * executeBindings only resets the flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class RechargeRewardBinding extends DialogFirstRechargeSuperDiscountTipsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Seventeen ids take slots 1 to 17 and slot 0 is the root, which gives the 18 slots passed to
     * mapBindings; a new view needs both an entry here and a larger count there.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.pelridor.selnerex.R.id.background_image_view, 1);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.first_recharge_golden_coins_reward_container, 3);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_golden_coins_number_text_view, 4);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.golden_coins_text_view, 5);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.extra_golden_coins_text_view, 6);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.first_recharge_others_container, 7);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_others_recycler_view, 8);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_others_subtitle_text_view, 9);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.large_reward_container, 10);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_other_large_background_image_view, 11);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_other_large_icon_image_view, 12);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_other_large_subtitle_text_view, 13);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.reward_other_large_title_text_view, 14);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.first_recharge_reward_total_price_image_view, 15);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.confirm_button, 16);
        VIEW_IDS.put(com.pelridor.selnerex.R.id.dismiss_image_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RechargeRewardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }
    private RechargeRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass order, not slot order. For example, the confirm button
        // at slot 16 is the second view argument, the dismiss image at slot 17 is the third, and
        // the title at slot 2 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 holds the root. Its tag is cleared, and setRootTag then stores this binding on
        // the root so the library can get it back from the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending. That covers both the initial all-ones value and the
        // 0x1 set by invalidateAll, and only executeBindings returns it to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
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
