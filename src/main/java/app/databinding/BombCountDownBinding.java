/*
 * Binds a bomb countdown layout that has more than one root view to the view fields of
 * BombFloatBinding. It has no variables or observed fields. The constructor maps views across all
 * roots and schedules a rebind, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.selnerex.R;

public class BombCountDownBinding extends BombFloatBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 are found by id; slot 0, the RelativeLayout container, is not listed.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie_animation_view, 1);
    sViewsWithIds.put(R.id.bomb_count_down_text_view, 2);
    sViewsWithIds.put(R.id.will_reach_button, 3);
  }
  /**
   * All bits start set until invalidateAll in the constructor replaces them with 0x1.
   */
  private long dirtyFlags = -1L;

  public BombCountDownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings searches every root for the four slots, not just the first root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private BombCountDownBinding(DataBindingComponent bindingComponent,
                               View[] roots,
                               Object[] bindings) {
    // roots[0] becomes the binding's root view. The arguments follow the parent's parameter order,
    // so slot 2 (the countdown text) comes before slot 0.
    super(bindingComponent, roots[0], 0, (AppCompatTextView) bindings[2],
        (RelativeLayout) bindings[0],
        (LottieAnimationView) bindings[1],
        (AppCompatButton) bindings[3]);
    this.container.setTag(null);
    // Takes the whole array, so every root view is tagged with this binding.
    this.setRootTag(roots);
    this.invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are zero local fields, so no field change can request a rebind.
    return false;
  }
}
