/*
 * Binds a card layout with a rounded avatar and two text views, and holds no variables. The
 * constructor maps the card root plus three id-tagged children, passes the children to the
 * superclass by position and keeps the card itself. A dirty flag, guarded by this object's lock,
 * records whether a bind pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class AvatarCardBinding extends ItemCoupleSpaceLikeBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.left_avatar_image_view, 1);
    sViewsWithIds.put(R.id.nickname_text_view, 2);
    sViewsWithIds.put(R.id.date_text_View, 3);
  }

  @NonNull
  private final CardView cardView;

  private long dirtyFlags = -1L;

  public AvatarCardBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view) {
    // Size 4 covers slot 0 for the card and slots 1 to 3 for the ids above.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private AvatarCardBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view,
      @NonNull final Object[] bindings) {
    // Slot 3 is passed first, then slot 1 and slot 2, matching the parent constructor's parameter
    // order rather than slot order.
    super(component, view, 0
        , (AppCompatTextView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
    );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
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
      // Nothing is bound here, so a pass only clears the pending flag.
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
