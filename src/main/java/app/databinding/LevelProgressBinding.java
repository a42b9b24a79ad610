/*
 * Concrete binding for a level progress layout that has several root views and no bound variables.
 * The public constructor maps all roots into five slots. The private constructor casts four slots
 * for the superclass, keeps one linear layout that only this class references, and clears three
 * view tags before tagging the roots. Dirty flags then record whether executeBindings, which binds
 * nothing, still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class LevelProgressBinding extends LayoutGiftRoomLevelColumnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

  private long mDirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.level_progress_bar, 3);
    // Slots 3 and 4 come from view ids. Slots 0, 1 and 2 have no entry here and must be taken from
    // binding tags in the layout.
    viewsWithIds.put(R.id.level_diff_tips_text_view, 4);
  }

  public LevelProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, includes, viewsWithIds));
  }
  private LevelProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.titleText.setTag(null);
    this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.linearLayout.setTag(null);
    this.levelText.setTag(null);
    // The whole roots array is tagged, not just roots[0] (the root given to the superclass), so
    // every root view leads back to this binding.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules a later executeBindings call instead of binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
