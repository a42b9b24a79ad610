/*
 * Concrete binding for a share popup. mapBindings collects the root and seven id'd views into an
 * eight-slot array, and the private constructor casts them for DialogShareBinding. No variables
 * exist, so the only state is pendingFlags, which invalidateAll sets to 1 and executeBindings sets
 * back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class SharePopupBinding extends DialogShareBinding {
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * The slot numbers here must match the indexes read in the private constructor; slot 0 is
	 * reserved for the root.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_facebook, 1);
		sViewsWithIds.put(R.id.tv_line, 2);
		sViewsWithIds.put(R.id.tv_whatsapp, 3);
		sViewsWithIds.put(R.id.tv_share_friends, 4);
		sViewsWithIds.put(R.id.tv_share_fans, 5);
		sViewsWithIds.put(R.id.v_line, 6);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_cancel, 7);
	}

	private final LinearLayoutCompat rootLayout;

	private long pendingFlags = -1L;

	public SharePopupBinding(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

	private SharePopupBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments follow DialogShareBinding's parameter order, not slot order: cancel (7) comes
		// first, then slots 1, 2, 5, 4 and 3, and the plain View line (6) comes last.
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[6]
				);
		this.rootLayout = (LinearLayoutCompat) bindings[0];
		// Clears the root's tag once mapping is done, before setRootTag records this binding on
		// the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
