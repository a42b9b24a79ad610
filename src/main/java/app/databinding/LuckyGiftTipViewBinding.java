/*
 * Keeps typed references to the views of the lucky-gift tip layout: three guidelines, title,
 * subtitle, amount, count and hint texts, two images, a button row and a constraint layout. It
 * inflates that layout through the data binding runtime. A concrete subclass supplies all twelve
 * views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LuckyGiftTipViewBinding extends ViewDataBinding {

  /**
   * Guideline is a ConstraintLayout helper that only positions constraints and draws nothing. The
   * three guideline fields hold layout anchors, not visible content.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Parameter order matches field order. A subclass must pass the twelve views in exactly this
   * sequence, because several share a type and a swap would not fail to compile.
   */
  protected LuckyGiftTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconImage, AppCompatImageView badgeImage, Guideline middleGuideline,
      ConstraintLayout rootLayout, AppCompatTextView amountText, AppCompatTextView countText,
      Guideline bottomGuideline, LinearLayoutCompat buttonRow, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.middleGuideline = middleGuideline;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.countText = countText;
    this.bottomGuideline = bottomGuideline;
    this.buttonRow = buttonRow;
    this.hintText = hintText;
  }

  @NonNull
  public static LuckyGiftTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LuckyGiftTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root. Otherwise root, if
    // given, only supplies layout parameters.
    return (LuckyGiftTipViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_tip_view, root, attachToRoot, component);
  }
}
