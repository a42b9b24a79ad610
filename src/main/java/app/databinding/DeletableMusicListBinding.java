/*
 * Concrete binding for a deletable music list screen. mapBindings walks the root once into a
 * seven-slot array, the root plus six ids, and the private constructor casts each slot to the type
 * FragmentDeletableMusicListBinding expects. There are no variables, so setVariable stores nothing
 * and executeBindings only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

public class DeletableMusicListBinding extends FragmentDeletableMusicListBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot; the slot numbers must stay in step with the indexes read in
	 * the private constructor.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_tool_bar, 1);
		sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
		sViewsWithIds.put(R.id.common_id_content_container, 3);
		sViewsWithIds.put(R.id.common_id_recycler_view, 4);
		sViewsWithIds.put(R.id.empty_tip_text_view, 5);
		sViewsWithIds.put(R.id.operation_bottom_button, 6);
	}

	private final ConstraintLayout rootLayout;

	private long pendingFlags = -1L;

	public DeletableMusicListBinding(DataBindingComponent bindingComponent,
			View root) {
		// Size 7 is one past the highest slot, 6, because slot 0 holds the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
			// Reads the flag under the same lock that invalidateAll and executeBindings use, so a
			// change made on another thread is seen.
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

	private DeletableMusicListBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The order follows the superclass parameters: toolbar (1), content container (3), list
		// (4), refresh layout (2), empty tip (5), bottom button (6).
		super(bindingComponent, root, 0, (AppToolBar) bindings[1], (FrameLayout) bindings[3], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[2], (AppCompatTextView) bindings[5], (OperationBottomButton) bindings[6]
				);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Stores this binding on the root view so that it can be looked up from the view later.
		setRootTag(root);
		invalidateAll();
	}
}
