/*
 * Holds typed references to the six views of the couple room info layout, including a ViewPager2,
 * a color switchable image and two side icons. A concrete subclass fills them through the
 * protected constructor. The three-argument inflate adds the default binding component and
 * delegates to the four-argument form. That form passes everything to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;

public abstract class CoupleRoomInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ColorSwitchableImageView colorImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in a different order than the fields. The two AppCompatImageView arguments,
   * left then right, can be swapped without a compile error, which would exchange the icons.
   */
  protected CoupleRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, FrameLayout frameContainer, ColorSwitchableImageView colorImage,
      AppCompatTextView titleText, AppCompatImageView leftIcon, AppCompatImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.frameContainer = frameContainer;
    this.colorImage = colorImage;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static CoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout params for the inflated view; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_room_info, root,
        attachToRoot, component);
  }
}
