/*
 * Binds a layout whose root is a FrameLayout to the view fields of FrameAvatarBinding by finding
 * five child views by id and passing them to the superclass constructor. No variables or
 * observable fields are bound, so the only state is dirtyFlags. Construction calls invalidateAll,
 * which marks the binding dirty and requests a rebind, and executeBindings then only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityRootBinding extends FrameAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.default_activity_button, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.activity_root_container, 2);
        viewIdMap.put(com.pelridor.selnerex.R.id.title_text_view, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.deadline_text_view, 4);
        viewIdMap.put(com.pelridor.selnerex.R.id.avatar_rounded_image_view, 5);
    }

    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs; 0 means there is nothing to rebind.
     */
    private long dirtyFlags = -1;

    public ActivityRootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover slot 0, read below as the root FrameLayout, plus slots 1 to 5 from
        // viewIdMap; the count must exceed the largest mapped number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivityRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The casts are not in slot order: slot 2 is activity_root_container and slot 5 is
        // avatar_rounded_image_view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindingViews[2], (RoundedImageView) bindingViews[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindingViews[4], (androidx.appcompat.widget.AppCompatTextView) bindingViews[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindingViews[3]
        );
        // initialize components
        this.frameLayout = (FrameLayout) bindingViews[0];
        this.frameLayout.setTag(null);
        // 绑定view
        setRootTag(root);
        // 数据更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // 数据是否有变化
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; a rebind only clears the flag, so hasPendingBindings is false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        return true;
    }
}
