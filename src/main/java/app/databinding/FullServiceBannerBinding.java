/*
 * Gives typed access to a banner made of a container, left and right images and a text. The
 * three-argument inflate fills in the global default binding component and forwards to the
 * four-argument form, which asks the data-binding runtime to inflate the banner layout and return
 * the matching concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class FullServiceBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  protected FullServiceBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView leftImage, ImageView rightImage,
      AppCompatTextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bannerText = bannerText;
  }

  @NonNull
  public static FullServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view later; with true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_best_friend, root, attachToRoot, component);
  }
}
