/*
 * Concrete gift banner binding. It finds the nine views in the inflated tree and hands them to the
 * abstract parent, then schedules a first binding pass. The layout binds no variables or
 * expressions, so each binding pass only clears the dirty flag. The dirty flag is shared by the
 * rebind methods and guarded by synchronizing on the instance.
 */
package app.layoutbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.selnerex.uikit.view.MagicTextView;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class GiftBannerBindingImpl extends GiftBannerBinding
{
  // Included layouts
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final SparseIntArray
    sViewsWithIds = new SparseIntArray();

  /**
   * Assigns binding array slots 2 to 8 by view id. Slots 0 and 1 are not listed here; mapBindings
   * fills them from the views' binding tags, and the constructor clears those tags afterwards.
   */
  static
  {
    sViewsWithIds.put(R.id.sender_avatar_circle_image_view, 2);
    sViewsWithIds.put(R.id.ll_user_name, 3);
    sViewsWithIds.put(R.id.nick_text_view, 4);
    sViewsWithIds.put(R.id.subtitle_text_view, 5);
    sViewsWithIds.put(R.id.gift_icon_image_view, 6);
    sViewsWithIds.put(R.id.gift_combo_count_magic_text_view, 7);
    sViewsWithIds.put(R.id.banner_suffix_image_view, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public GiftBannerBindingImpl(DataBindingComponent bindingComponent, View[] roots)
  {
    // The array size 9 covers slots 0 through 8, matching the highest index in sViewsWithIds.
    this(bindingComponent, roots,
         ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }

  private GiftBannerBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                Object[] bindings)
  {
    // Slot 0 is the background image and slot 1 the root layout. Every other slot matches its
    // sViewsWithIds entry, for example slot 7 is the combo count view.
    super(bindingComponent, roots[0], 0
      , (AppCompatImageView) bindings[0]
      , (AppCompatImageView) bindings[8]
      , (MagicTextView) bindings[7]
      , (AppCompatImageView) bindings[6]
      , (LinearLayout) bindings[3]
      , (AppCompatTextView) bindings[4]
      , (RelativeLayout) bindings[1]
      , (CircleImageView) bindings[2]
      , (AppCompatTextView) bindings[5]
    );
    this.backgroundImage.setTag(null);
    this.rootLayout.setTag(null);
    // Links this binding to the root views so it can later be looked up from them.
    setRootTag(roots);
    // Marks the binding dirty and requests a rebind, so the first pass runs without any outside
    // call.
    invalidateAll();
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No expressions are bound, so finishing a pass means only clearing the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      { return mDirtyFlags != 0; }
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value makes hasPendingBindings report true until the next executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    {
      // Returns true for any variable id, and the value is not stored.
      return true;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
