/*
 * Binds the about-screen layout, which has no variables. The constructor maps the root and seven
 * id-tagged views into an array, passes the seven to the superclass by position and keeps the root
 * layout itself. A single dirty flag tracks whether a bind pass is pending: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it, all under
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public class AboutAppBinding extends AboutSecondaryBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array that mapBindings returns; slot 0 is the root, so these
    // seven ids take slots 1 to 7.
    sViewsWithIds.put(R.id.app_tool_bar, 1);
    sViewsWithIds.put(R.id.img_about_logo, 2);
    sViewsWithIds.put(R.id.app_name_text_view, 3);
    sViewsWithIds.put(R.id.versions_text_view, 4);
    sViewsWithIds.put(R.id.update_now_button, 5);
    sViewsWithIds.put(R.id.version_notes_title_text_view, 6);
    sViewsWithIds.put(R.id.version_introduction_scale_text_view, 7);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Starts with every bit set (-1), so the binding counts as pending before its first bind pass.
   */
  private long dirtyFlags = -1L;

  public AboutAppBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view) {
    // Array size 8 is the root slot plus the seven ids registered above.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
  }

  private AboutAppBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view,
      @NonNull final Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order: slot 3 is
    // passed first and slot 4 last.
    super(component, view, 0
        , (AppCompatTextView) bindings[3]
        , (AppToolBar) bindings[1]
        , (ImageView) bindings[2]
        , (AppCompatButton) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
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

  /**
   * Setting 1 and calling requestRebind schedules a pass; executeBindings later resets the flag to
   * 0, which is what hasPendingBindings checks.
   */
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
