/*
 * Concrete binding for a date-picker dialog layout. One pass of mapBindings over the root finds
 * four views by id, and the private constructor hands them to DialogTimePickerBinding. The layout
 * declares no variables, so the rebind cycle only moves pendingFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.SingleDateAndTimePicker;

public class DatePickerDialogBinding extends DialogTimePickerBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slot 0 is the root, and the four ids fill slots 1 to 4, so mapBindings is given 5. The
	 * title_text_view id comes from com.selnerex.uikit.R.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cancel_text_view, 1);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
		sViewsWithIds.put(R.id.confirm_text_view, 3);
		sViewsWithIds.put(R.id.single_date_and_time_picker, 4);
	}

	private final LinearLayoutCompat rootLayout;

	/**
	 * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
	 * executeBindings.
	 */
	private long pendingFlags = -1L;

	public DatePickerDialogBinding(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int index, Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			pendingFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(pendingFlags == 0L) return false;
		 }
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			pendingFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots are passed in the superclass's parameter order: cancel (1), confirm (3), picker
		// (4), title (2).
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (SingleDateAndTimePicker) bindings[4], (AppCompatTextView) bindings[2]
				);
		this.rootLayout = (LinearLayoutCompat) bindings[0];
		// Clears the root layout's tag, which was read while views were matched, now that mapping
		// is done.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests a rebind, which later runs executeBindings and
		// resets pendingFlags to 0.
		invalidateAll();
	}
}
