/*
 * Abstract data binding for a lucky gift layout: three Guideline fields for positioning, left and
 * right images, an SVGA animation view, and title and count texts. A concrete subclass passes the
 * found views into the protected constructor. The inflate overloads resolve that subclass through
 * ViewDataBinding.inflateInternal using the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class LuckyGiftViewBinding extends ViewDataBinding {

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * The Guideline fields are constraint helpers rather than visible views, but they are held like
   * the other views so callers can move them at run time.
   */
  protected LuckyGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, AppCompatImageView leftImage, AppCompatImageView rightImage,
      Guideline topGuideline, Guideline bottomGuideline, SVGAImageView svgaImage,
      AppCompatTextView titleText, AppCompatTextView countText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static LuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes the component as a plain Object. The view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LuckyGiftViewBinding>inflateInternal(inflater, R.layout.layout_lucky_gift_view, root, attachToRoot, component);
  }
}
