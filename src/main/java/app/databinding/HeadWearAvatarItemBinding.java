/*
 * Keeps typed references to the frame, wear image and circular avatar of the head-wear avatar
 * item, and inflates that item layout through the data binding runtime. A concrete subclass fills
 * the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class HeadWearAvatarItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView wearImageView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final FrameLayout headWearFrame;

  /**
   * The parameter order is frame, wear image, avatar; a subclass must follow this order.
   */
  protected HeadWearAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headWearFrame, AppCompatImageView wearImageView, CircleImageView avatarImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headWearFrame = headWearFrame;
    this.wearImageView = wearImageView;
    this.avatarImageView = avatarImageView;
  }

  @NonNull
  public static HeadWearAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadWearAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the view is added to root. When attachToRoot
    // is false, root only supplies layout parameters and the view stays detached.
    return (HeadWearAvatarItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_head_wear_avatar, root, attachToRoot, component);
  }
}
