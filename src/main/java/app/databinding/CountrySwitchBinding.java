/*
 * Concrete binding for a country switch layout with a FrameLayout root. It maps a title, two check
 * boxes, two linear layouts and a text view into the fields of RegionPreferenceBinding.
 * mapBindings fills a seven-slot array, the private constructor casts the slots into the
 * superclass and keeps the root, and invalidateAll then schedules a pass in which executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CountrySwitchBinding extends RegionPreferenceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The root is kept here instead of going to the superclass. It is used only to clear its tag
     * in the constructor.
     */
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.title_text_view, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.global_linear_layout, 2);
        viewIdMap.put(com.pelridor.selnerex.R.id.open_check_box, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.current_country_linear_layout, 4);
        viewIdMap.put(com.pelridor.selnerex.R.id.user_of_current_text_view, 5);
        viewIdMap.put(com.pelridor.selnerex.R.id.close_check_box, 6);
    }

    public CountrySwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private CountrySwitchBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order: slot 6, the
        // close_check_box view, is passed first and slot 1, the title, is passed fifth.
        super(bindingComponent, view, 0, (AppCompatCheckBox) objArr[6], (LinearLayoutCompat) objArr[4], (LinearLayoutCompat) objArr[2], (AppCompatCheckBox) objArr[3], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[5]);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Sets the flag before requesting the rebind, so the scheduled pass sees pending work even
        // if it runs at once.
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
