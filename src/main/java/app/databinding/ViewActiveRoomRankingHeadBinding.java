/*
 * Binds six views of the view_active_room_ranking_head layout as final fields on a data binding: a
 * divider, a rounded avatar, a rank icon, a name text, a coin text and a container. The
 * three-argument inflate supplies the default binding component. The deprecated overload inflates
 * into the given parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ViewActiveRoomRankingHeadBinding extends ViewDataBinding {
  /**
   * Typed only as View, since nothing beyond basic view calls is needed on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * A text view whose drawable size can be changed, used here for the coin amount.
   */
  @NonNull
  public final DrawableSizeMutableTextView coinText;

  @NonNull
  public final FrameLayout container;

  /**
   * All six view types differ, so a swapped argument order fails to compile instead of binding the
   * wrong view.
   */
  protected ViewActiveRoomRankingHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RoundedImageView avatar, AppCompatImageView rankIcon,
      AppCompatTextView nameText, DrawableSizeMutableTextView coinText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatar = avatar;
    this.rankIcon = rankIcon;
    this.nameText = nameText;
    this.coinText = coinText;
    this.container = container;
  }

  @NonNull
  public static ViewActiveRoomRankingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the host view as root with attachToRoot false to get matching layout params without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewActiveRoomRankingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast requires the binding created for view_active_room_ranking_head to extend this
    // class.
    return (ViewActiveRoomRankingHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_active_room_ranking_head, root, attachToRoot, bindingComponent);
  }
}
