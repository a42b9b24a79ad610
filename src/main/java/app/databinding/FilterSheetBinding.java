/*
 * Holds the views of a bottom filter sheet: a title, a tab indicator, a view pager, a radio group
 * of filter choices and two count labels, plus a constraint layout. inflate loads
 * dialog_sheet_bottom_filter_optional with no parent and no attachment, leaving the caller to
 * place the root, and casts the result to this type. The constructor only records the views in
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FilterSheetBinding extends ViewDataBinding {
    public final AppCompatTextView mainTitleTextView;
    public final ConstraintLayout constraintLayout;
    public final MagicIndicator tabIndicator;
    public final AppCompatTextView filterRoomPickerBtnRightCountTextView;
    public final AppCompatTextView filterRoomPickerBtnLeftCountTextView;
    public final RadioGroup listFilterIdRadioGroup;
    public final RtlViewPager contentContainerViewPager;

    @Deprecated
    public static FilterSheetBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Because the parent is null, the root's XML layout params are not turned into
        // LayoutParams until the root is added to a container.
        return (FilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_filter_optional, null, false, component);
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both count labels are plain text views. Nothing here links them to the radio group or the
     * pager, so their contents are set by whoever holds the binding.
     */
    protected FilterSheetBinding(Object component, View view, int radix, AppCompatTextView mainTitleTextView, ConstraintLayout constraintLayout, MagicIndicator tabIndicator, AppCompatTextView filterRoomPickerBtnRightCountTextView, AppCompatTextView filterRoomPickerBtnLeftCountTextView, RadioGroup listFilterIdRadioGroup, RtlViewPager contentContainerViewPager) {
        super(component, view, radix);
        this.mainTitleTextView = mainTitleTextView;
        this.constraintLayout = constraintLayout;
        this.tabIndicator = tabIndicator;
        this.filterRoomPickerBtnRightCountTextView = filterRoomPickerBtnRightCountTextView;
        this.filterRoomPickerBtnLeftCountTextView = filterRoomPickerBtnLeftCountTextView;
        this.listFilterIdRadioGroup = listFilterIdRadioGroup;
        this.contentContainerViewPager = contentContainerViewPager;
    }
}
