/*
 * Abstract data binding for a header layout that holds two FixedBanner views, two Banner
 * carousels, a CardView, a LinearLayoutCompat and a RecyclerView. A concrete subclass supplies the
 * views through the protected constructor. Callers get an instance from inflate, which hands the
 * layout resource to ViewDataBinding.inflateInternal, and that call picks the matching subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.contrib.FixedBanner;
import com.youth.banner.Banner;

public abstract class HotHeaderBinding extends ViewDataBinding {

  @NonNull
  public final FixedBanner fixedBanner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final Banner bannerOne;

  @NonNull
  public final Banner bannerTwo;

  @NonNull
  public final FixedBanner fixedBannerTwo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view fields are final and set only here; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected HotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedBanner fixedBanner, CardView cardView, LinearLayoutCompat linearLayout,
      Banner bannerOne, Banner bannerTwo, FixedBanner fixedBannerTwo, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixedBanner = fixedBanner;
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.bannerOne = bannerOne;
    this.bannerTwo = bannerTwo;
    this.fixedBannerTwo = fixedBannerTwo;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as a plain Object. attachToRoot is passed
   * through, so the view is added to root only when it is true.
   */
  @Deprecated
  @NonNull
  public static HotHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotHeaderBinding>inflateInternal(inflater, R.layout.item_hot_header, root, attachToRoot, component);
  }
}
