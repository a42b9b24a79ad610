/*
 * Concrete binding for a web view activity layout. mapBindings collects the root and seven id'd
 * views, and the private constructor passes all eight, the root included, to
 * ActivityCommonWebViewBinding. No variables are bound, so executeBindings only resets
 * pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppWebView;

public class WebViewActivityBinding extends ActivityCommonWebViewBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slot 0 is the root, and seven ids fill slots 1 to 7, so mapBindings is given 8. The
	 * progress_bar id comes from com.facebook.R and the title_text_view id from com.selnerex.uikit.R.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_web_bar, 1);
		sViewsWithIds.put(R.id.iv_back, 2);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 3);
		sViewsWithIds.put(R.id.iv_share, 4);
		sViewsWithIds.put(R.id.tv_sub_title, 5);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.progress_bar, 6);
		sViewsWithIds.put(R.id.webview, 7);
	}

	/**
	 * There is no root-layout field here, because slot 0 goes to the superclass as a LinearLayout.
	 * The value -1 makes the binding report pending work until its first executeBindings.
	 */
	private long pendingFlags = -1L;

	public WebViewActivityBinding(DataBindingComponent bindingComponent,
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
		// requestRebind schedules executeBindings rather than running it immediately, so
		// pendingFlags stays 1 until that run.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private WebViewActivityBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Argument order is the superclass's: back icon (2), share icon (4), root (0), progress
		// bar (6), top bar (1), title (3), subtitle (5), web view (7).
		super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[0], (ProgressBar) bindings[6], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppWebView) bindings[7]
				);
		// contentLayout is inherited from ActivityCommonWebViewBinding; its tag is cleared after
		// mapping, before setRootTag stores this binding on root.
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
