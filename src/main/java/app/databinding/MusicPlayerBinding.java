/*
 * Binds a layout with several top-level roots: two AppCompatTextViews and a
 * SongProgressSeekBarView. With no id table, mapBindings finds all three views through their tags
 * across the roots array. The constructor passes slots 2, 1 and 0 to the superclass in that order
 * and uses the first root as the main root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView;

public class MusicPlayerBinding extends SongProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Null because every bound view is located by its tag rather than by an id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  
  private long mDirtyFlags = -1L;
  
  public MusicPlayerBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
      return true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private MusicPlayerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Reading roots[0] requires at least one root; an empty array throws
    // ArrayIndexOutOfBoundsException before anything else happens.
    super(bindingComponent, roots[0], 0, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (SongProgressSeekBarView)bindings[0]);
    this.currentTimeText.setTag(null);
    this.totalTimeText.setTag(null);
    this.progressBar.setTag(null);
    // Tags every root in the array with this binding, not just the first.
    setRootTag(roots);
    invalidateAll();
  }
}
