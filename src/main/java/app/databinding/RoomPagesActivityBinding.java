/*
 * Gives typed access to a progress bar, a RecyclerView and an RtlViewPager from the
 * activity_room_activity_pages layout, and inflates that layout through data binding. Callers use
 * the three-argument inflate, which adds the default binding component, or the deprecated
 * overload, which takes a specific component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class RoomPagesActivityBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryColorContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RtlViewPager pager;

  /**
   * The fields are final and filled once from views the subclass has already located.
   */
  protected RoomPagesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryColorContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @NonNull
  public static RoomPagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomPagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged to the data binding inflater.
    return (RoomPagesActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_activity_pages, root, attachToRoot, bindingComponent);
  }
}
