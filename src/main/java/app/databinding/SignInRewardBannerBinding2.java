/*
 * Binds the sign-in reward banner: a LinearLayoutCompat root holding a text and an image, handed
 * to SignInRewardBannerBinding. The constructor maps the views once and marks the binding dirty.
 * Because nothing is bound, later rebinds only reset the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class SignInRewardBannerBinding2 extends SignInRewardBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_reward_banner_text, 1);
        // The text takes slot 1 and the image slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.sign_in_reward_banner_image, 2);
    }
    private long dirtyFlags = -1L;
    public SignInRewardBannerBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0, text at 1, image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SignInRewardBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed to the superclass first, followed by the image and then the
        // text, so slot order and argument order differ.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // rootLayout belongs to the superclass. Its tag is cleared before this binding becomes the
        // root view's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Any nonzero value means pending; requestRebind then schedules executeBindings to reset
        // it.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
