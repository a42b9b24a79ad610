/*
 * Exposes the views of the home fragment layout, among them a top bar, a MagicIndicator, an
 * RtlViewPager and two SkinImageViews, and creates instances by inflating R.layout.fragment_home.
 * The one-argument inflate forwards to the two-argument form with the default binding component.
 * That form asks ViewDataBinding to inflate the layout and build the concrete binding, then casts
 * the result back to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView avatarImage;

  public final RelativeLayout topBarLayout;

  public final AppCompatTextView titleText;

  public final SkinImageView bannerImage;

  public final MagicIndicator tabIndicator;

  public final RelativeLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final RtlViewPager viewPager;

  public final SkinImageView floatImage;

  /**
   * Only subclasses call this; it hands root and localFieldCount to the base class, then stores
   * the views the subclass located.
   */
  protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ImageView avatarImage, RelativeLayout topBarLayout, AppCompatTextView titleText, SkinImageView bannerImage, MagicIndicator tabIndicator, RelativeLayout contentLayout, ConstraintLayout rootLayout, RtlViewPager viewPager, SkinImageView floatImage) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.topBarLayout = topBarLayout;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.tabIndicator = tabIndicator;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.floatImage = floatImage;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as its default, so callers need not
   * supply one.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false, so the returned binding's root is
    // detached and the caller must add it to a container.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
