/*
 * Concrete binding for a namespace switch dialog with a FrameLayout root. It maps these views into
 * PrinoLiaIntroBinding: a dismiss image, a switch container, a global row with an open check box,
 * a current-country row with a user text and a close check box, and a subtitle. The public
 * constructor has mapBindings fill a nine-slot array, the private one casts the slots into the
 * superclass, and executeBindings only resets the dirty flag since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class NamespaceDialogBinding extends PrinoLiaIntroBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids are assigned slots 1 to 8; slot 0 is the root, so the array holds nine entries.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.dismiss_image_view, 1);
        viewIdMap.put(R.id.switch_namespace_container, 2);
        viewIdMap.put(R.id.global_linear_layout, 3);
        viewIdMap.put(R.id.open_check_box, 4);
        viewIdMap.put(R.id.current_country_linear_layout, 5);
        viewIdMap.put(R.id.user_of_current_text_view, 6);
        viewIdMap.put(R.id.close_check_box, 7);
        viewIdMap.put(R.id.subtitle_text_view, 8);
    }

    public NamespaceDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private NamespaceDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass order differs from slot order: slot 7, close_check_box, is passed first,
        // and slot 8, subtitle_text_view, is cast to a plain TextView rather than an AppCompat
        // type.
        super(bindingComponent, view, 0, (AppCompatCheckBox) objArr[7], (LinearLayoutCompat) objArr[5], (AppCompatImageView) objArr[1], (LinearLayoutCompat) objArr[3], (AppCompatCheckBox) objArr[4], (TextView) objArr[8], (LinearLayout) objArr[2], (AppCompatTextView) objArr[6]);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while dirtyFlags is non-zero. That holds from construction until
        // executeBindings clears it, and again after each invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
