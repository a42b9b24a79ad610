/*
 * Keeps a typed reference to the single rounded image of a room activity pages tab item and
 * inflates that item layout through the data binding runtime. A concrete subclass supplies the
 * image through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class RoomActivityPagesTabBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView pagesTabImage;

  protected RoomActivityPagesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView pagesTabImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagesTabImage = pagesTabImage;
  }

  @NonNull
  public static RoomActivityPagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomActivityPagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the explicit type argument replaces the
    // cast the other inflate methods use.
    return ViewDataBinding.<RoomActivityPagesTabBinding>inflateInternal(inflater, R.layout.item_room_activity_pages_tab, root, attachToRoot, component);
  }
}
