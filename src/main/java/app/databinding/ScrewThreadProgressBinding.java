/*
 * Binds a layout with two top-level views, a divider view and a ScrewThreadProgressBar, given as
 * an array rather than a single root. Both views are mapped by their tags alone, because no id
 * table is supplied. The first array entry serves as the binding's root, and a dirty flag tracks
 * pending bind passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.ui.widget.screwthreadprogressbar.ScrewThreadProgressBar;

public class ScrewThreadProgressBinding extends CoupleIntimacyStarBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public ScrewThreadProgressBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View[] views) {
    this(component, views, androidx.databinding.ViewDataBinding.mapBindings(component, views, 2, sIncludes, sViewsWithIds));
  }

  private ScrewThreadProgressBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View[] views,
      @NonNull final Object[] bindings) {
    // views[0] is passed as the root to the superclass, so views must hold at least one entry.
    super(component, views[0], 0
        , (View) bindings[0]
        , (ScrewThreadProgressBar) bindings[1]
    );
    this.starDivider.setTag(null);
    this.progressBar.setTag(null);
    // The array form tags each top-level view with this binding.
    setRootTag(views);
    invalidateAll();
  }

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
