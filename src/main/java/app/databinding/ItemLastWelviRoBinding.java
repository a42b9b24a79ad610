/*
 * Holds a cornered cover image, a name text and an icon image from the item_last_share_fans
 * layout, each stored once in a final field. Its inflate overloads pass a parent and an attach
 * flag to the data binding library, so rows can be inflated against their container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ItemLastWelviRoBinding extends ViewDataBinding {
  @NonNull
  public final CorneredImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * ViewDataBinding keeps _root as the binding's root; the three views are stored as given.
   */
  protected ItemLastWelviRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CorneredImageView coverImage, AppCompatTextView nameText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ItemLastWelviRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Pass attachToRoot false when root is a RecyclerView, which
    // attaches item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastWelviRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemLastWelviRoBinding>inflateInternal(inflater, R.layout.item_last_share_fans, root, attachToRoot, bindingComponent);
  }
}
