/*
 * Holds a ranking icon, a ranking background image and a ranking text from the hour ranking banner
 * layout as public fields. Instances are created by inflating that layout through the data binding
 * library.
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

public abstract class RoomHourRankingBannerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatImageView rankBackground;

  @NonNull
  public final AppCompatTextView rankText;

  /**
   * Views are stored as given. The arguments are positional, and the two AppCompatImageView
   * arguments can be swapped without a compile error.
   */
  protected RoomHourRankingBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatImageView rankIcon,
      @NonNull AppCompatImageView rankBackground, @NonNull AppCompatTextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.rankBackground = rankBackground;
    this.rankText = rankText;
  }

  @NonNull
  public static RoomHourRankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomHourRankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; a null root leaves the view unattached
    // and its layout params unapplied.
    return (RoomHourRankingBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_hour_ranking_banner, root, attachToRoot, component);
  }
}
