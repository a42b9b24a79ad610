/*
 * Binds a two-root layout of an image and a text view, both found by tag because there is no id
 * table. The first entry of the views array becomes the binding root, both views are passed to the
 * superclass and untagged, and a lock-guarded dirty flag reports whether a bind pass is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public class SimpleTextImageBinding extends MoraFloatBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public SimpleTextImageBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View[] views) {
    // Two slots, one per tagged view; there is no separate root layout slot because the views
    // themselves are the roots.
    this(component, views, androidx.databinding.ViewDataBinding.mapBindings(component, views, 2, sIncludes, sViewsWithIds));
  }

  private SimpleTextImageBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View[] views,
      @NonNull final Object[] bindings) {
    // Slot 1 (text) comes before slot 0 (image) to match the superclass parameters.
    super(component, views[0], 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[0]
    );
    // Clears the mapping tags on both views through the inherited fields.
    this.text.setTag(null);
    this.image.setTag(null);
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
