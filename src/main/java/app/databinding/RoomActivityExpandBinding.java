/*
 * Holds five views of the view_room_activity_expand layout, including two SVGAImageView animation
 * views and a RoundedImageView, and inflates it through data binding. The three-argument inflate
 * supplies the default binding component. The deprecated four-argument form hands root,
 * attachToRoot and the component to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class RoomActivityExpandBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView topSvgView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SVGAImageView bottomSvgView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The views arrive already resolved from a subclass, and each final field is assigned exactly
   * once.
   */
  protected RoomActivityExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView topSvgView, RoundedImageView avatarImage, ConstraintLayout contentLayout,
      SVGAImageView bottomSvgView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSvgView = topSvgView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.bottomSvgView = bottomSvgView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RoomActivityExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set; the next overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomActivityExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this abstract type, so the binding registered for this layout must
    // extend it.
    return (RoomActivityExpandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_room_activity_expand, root, attachToRoot, bindingComponent);
  }
}
