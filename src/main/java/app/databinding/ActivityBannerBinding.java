/*
 * Binds the banner card layout to fields of its superclass without bound variables or expressions,
 * so the only state kept here is a single dirty marker. The public constructor asks
 * ViewDataBinding.mapBindings for a 12-slot array and uses the static id table to place each
 * id-bearing child in slots 1 to 11. The private constructor hands those slots to the superclass
 * in the superclass's own parameter order and keeps slot 0, the root card, itself. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public class ActivityBannerBinding extends CreateActivityBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final CardView mDirtyFlags;
    /**
     * Dirty marker. It is -1 before the first bind, 1 after invalidateAll and 0 once
     * executeBindings has run. hasPendingBindings reports any non-zero value as pending.
     */
    private long mCard = -1L;

    /**
     * Accepts every variable id and stores nothing, because this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mCard = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mCard != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mCard = 1L;
        }

        // Asks ViewDataBinding to schedule a bind pass, which sees the flag set above as pending.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order; for example, slot
        // 10 is passed first and slot 1 fifth. Each cast must match the view type in the layout,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (DrawableTextView)bindings[10], (AppCompatButton)bindings[11], (ImageView)bindings[2], (CountdownView)bindings[6], (FrameLayout)bindings[1], (LinearLayout)bindings[4], (LinearLayout)bindings[9], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[7]);
        this.mDirtyFlags = (CardView)bindings[0];
        // Removes the mapping tag from the root card before setRootTag records this binding on the
        // root view.
        this.mDirtyFlags.setTag((Object)null);
        this.setRootTag(root);
        // Starts dirty so that the first bind pass runs executeBindings.
        this.invalidateAll();
    }

    public ActivityBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root in slot 0 plus the eleven ids in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    static {
        // Maps each view id to its slot in the bindings array. Every slot must stay between 1 and
        // 11 to fit the 12-slot array.
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.fl_create_banner, 1);
        viewsWithIds.put(R.id.create_activity_image_view, 2);
        viewsWithIds.put(R.id.tv_create_banner_time, 3);
        viewsWithIds.put(R.id.ll_activity_banner_status, 4);
        viewsWithIds.put(R.id.tv_activity_banner_status, 5);
        viewsWithIds.put(R.id.cvCountdownView, 6);
        viewsWithIds.put(R.id.tv_create_banner_title, 7);
        viewsWithIds.put(R.id.tv_create_banner_content, 8);
        viewsWithIds.put(R.id.ll_create_review, 9);
        viewsWithIds.put(R.id.btn_create_no_pass, 10);
        viewsWithIds.put(R.id.btn_create_pass, 11);
    }
}
