/*
 * Binds a banner layout whose RelativeLayout root is passed to the superclass along with two
 * images and a text view. It keeps no root field of its own and reaches the root through the
 * inherited container field. It has no variables, and a single lock-guarded flag tracks whether a
 * bind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelridor.selnerex.R;

public class FriendUpMicBannerBinding extends FullServiceBannerBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.invitation_friend_up_mic_banner_image_view, 1);
    sViewsWithIds.put(R.id.imvBosonFriendUpMicHead, 2);
    sViewsWithIds.put(R.id.tvBosonFriendUpMic, 3);
  }

  private long dirtyFlags = -1L;

  public FriendUpMicBannerBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private FriendUpMicBannerBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view,
      @NonNull final Object[] bindings) {
    super(component, view, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
    );
    // Clears the root's tag through the inherited field before setRootTag attaches this binding to
    // the view.
    this.container.setTag(null);
    setRootTag(view);
    // Marks the binding dirty and schedules its first bind pass.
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
