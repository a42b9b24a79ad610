/*
 * Gives typed access to the fragment_activity_banner layout's toolbar, image,
 * ReviewBannerRedPoint, RecyclerView and AppSwipeRefreshLayout, each stored once in a final field.
 * inflate loads the layout through the data binding library without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;
import com.pelridor.selnerex.ui.widget.ReviewBannerRedPoint;

public abstract class FragmentActivityBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ReviewBannerRedPoint redPoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefresh;

  /**
   * The views are kept exactly as passed, after ViewDataBinding has taken the root and the binding
   * component.
   */
  protected FragmentActivityBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar toolbar, AppCompatImageView imageView,
      ReviewBannerRedPoint redPoint, RecyclerView recyclerView,
      AppSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.redPoint = redPoint;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which is null if none has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is returned detached, so whoever hosts it, such as a fragment returning it as its
    // view, is responsible for attaching it.
    return ViewDataBinding.<FragmentActivityBannerBinding>inflateInternal(inflater, R.layout.fragment_activity_banner, null, false, bindingComponent);
  }
}
