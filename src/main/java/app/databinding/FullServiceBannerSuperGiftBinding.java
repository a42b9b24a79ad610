/*
 * Exposes the thirteen views of the view_full_service_banner_super_gift layout as public final
 * fields and inflates that layout through the data binding runtime. The three-argument inflate
 * forwards to the four-argument form with the default binding component, and that form hands the
 * fixed layout id to inflateInternal. The concrete subclass then calls the protected constructor,
 * which fills every field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class FullServiceBannerSuperGiftBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView badgeImage;

  @NonNull
  public final com.pelridor.selnerex.common.widget.CircleImageView headCircle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final com.pelridor.selnerex.common.widget.CircleImageView giftCircle;

  @NonNull
  public final LinearLayout rightInfoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Views arrive by position. headCircle and giftCircle share a type, and so do infoLayout and
   * rightInfoLayout, bannerLayout and rootLayout, and the four text views nameText, subtitleText,
   * priceText and countText. Swapping two arguments of the same type still compiles but binds the
   * wrong view to a field. Callers must follow this parameter order, while the assignments below
   * can be reordered freely.
   */
  protected FullServiceBannerSuperGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView badgeImage,
      com.pelridor.selnerex.common.widget.CircleImageView headCircle, LinearLayout infoLayout,
      androidx.appcompat.widget.AppCompatTextView nameText, View divider, ImageView iconImage,
      RelativeLayout bannerLayout, androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView priceText,
      com.pelridor.selnerex.common.widget.CircleImageView giftCircle, LinearLayout rightInfoLayout,
      androidx.appcompat.widget.AppCompatTextView countText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.headCircle = headCircle;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.bannerLayout = bannerLayout;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.giftCircle = giftCircle;
    this.rightInfoLayout = rightInfoLayout;
    this.countText = countText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FullServiceBannerSuperGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that never set one need not pass it to
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullServiceBannerSuperGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullServiceBannerSuperGiftBinding>inflateInternal(inflater, R.layout.view_full_service_banner_super_gift, root, attachToRoot, component);
  }
}
