/*
 * Exposes seven views of the secondary about layout as final fields and inflates that layout
 * through ViewDataBinding, with no parent and without attaching it. inflate supplies the default
 * binding component to the deprecated inflateWithComponent, which names
 * R.layout.activity_about_secondary. A concrete subclass locates the views and passes them to the
 * protected constructor, which stores each one once.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityAboutSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appNameTextView;

  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final AppCompatButton updateNowButton;

  @NonNull
  public final AppCompatTextView versionIntroductionScaleTextView;

  @NonNull
  public final AppCompatTextView versionNotesTitleTextView;

  @NonNull
  public final AppCompatTextView versionsTextView;

  /**
   * Four of these parameters are AppCompatTextView, so the compiler cannot catch a subclass that
   * passes them out of order. The argument sequence must match the field order above.
   */
  protected ActivityAboutSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appNameTextView, AppToolBar appToolBar, ImageView imgAboutLogo,
      AppCompatButton updateNowButton, AppCompatTextView versionIntroductionScaleTextView,
      AppCompatTextView versionNotesTitleTextView, AppCompatTextView versionsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTextView = appNameTextView;
    this.appToolBar = appToolBar;
    this.imgAboutLogo = imgAboutLogo;
    this.updateNowButton = updateNowButton;
    this.versionIntroductionScaleTextView = versionIntroductionScaleTextView;
    this.versionNotesTitleTextView = versionNotesTitleTextView;
    this.versionsTextView = versionsTextView;
  }

  @NonNull
  public static ActivityAboutSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutSecondaryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is detached, so the caller must add it to a window or parent.
    return ViewDataBinding.<ActivityAboutSecondaryBinding>inflateInternal(inflater, R.layout.activity_about_secondary, null, false, bindingComponent);
  }
}
