/*
 * Gives typed access to a screen made of a toolbar, a MagicIndicator and an RtlViewPager. The
 * three-argument inflate adds the global default binding component, and the four-argument form has
 * the data-binding runtime inflate the layout and build the concrete binding whose constructor
 * fills the three fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class OverseasFindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final RtlViewPager viewPager;

  protected OverseasFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolbar, MagicIndicator indicator, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OverseasFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverseasFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // From a fragment's onCreateView, pass the container with attachToRoot false, because the
    // fragment manager adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.overseas_fragment_find, root, attachToRoot, component);
  }
}
