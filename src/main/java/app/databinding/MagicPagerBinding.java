/*
 * Binds a pager screen with a toolbar, an indicator and an RtlViewPager under a ConstraintLayout
 * root, and holds no variables. The constructor maps four slots, passes three of them to the
 * superclass by position and keeps the root. A lock-guarded dirty flag is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class MagicPagerBinding extends OverseasFindFragmentBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.app_tool_bar, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public MagicPagerBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view) {
    // Slot 0 is the root; view_pager takes 1, app_tool_bar 2 and magic_indicator 3, for 4 slots in
    // all.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private MagicPagerBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view,
      @NonNull final Object[] bindings) {
    // The superclass expects the toolbar, indicator and pager in that order, which is slots 2, 3
    // and 1.
    super(component, view, 0
        , (AppToolBar) bindings[2]
        , (MagicIndicator) bindings[3]
        , (RtlViewPager) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Reports true for any id without storing anything, since no variable field exists here.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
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
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
