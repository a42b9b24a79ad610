/*
 * Binds a layout whose root LinearLayoutCompat holds a RoundedImageView, an AppCompatTextView and
 * an ImageView, and passes all four views to the LuckyRedBagBannerBinding superclass. The root
 * gets no private field of its own: it arrives as slot 0 and is reached afterwards through
 * bagContainer. Construction maps the tree, clears the root's tag and schedules a rebind. Nothing
 * is bound, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class LuckyGiftBinding extends LuckyRedBagBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.user_lucky_avatar, 1);
        sViewsWithIds.put(R.id.tv_lucky_tip, 2);
        sViewsWithIds.put(R.id.iv_lucky_image, 3);
    }

    public LuckyGiftBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, plus the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LuckyGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (RoundedImageView) bindings[1]
        );
        // Clears the layout tag on the root, which bagContainer refers to, before setRootTag
        // records this binding on it.
        this.bagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
