/*
 * Binds a layout holding a tab indicator and a ViewPager2 inside a FrameLayout root. mapBindings
 * fills a three-slot array from the two id entries in sViewsWithIds. The indicator and pager go to
 * the superclass, and slot 0 is kept as mRootView. invalidateAll sets mDirtyFlags and requests a
 * rebind; executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorPagerBinding extends IndicatorPagerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: slot 1 is cast to
        // MagicIndicator and slot 2 to ViewPager2.
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager2, 2);
    }

    @NonNull
    private final FrameLayout mRootView;
    private long mDirtyFlags = -1L;

    public MagicIndicatorPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size, one more than the highest slot used.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds
                )
        );
    }

    private MagicIndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (MagicIndicator) bindings[1],
                (ViewPager2) bindings[2]
        );
        mRootView = (FrameLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending, including the starting -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
