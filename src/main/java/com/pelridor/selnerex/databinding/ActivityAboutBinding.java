/*
 * Exposes the views of the about screen layout as final fields and builds instances by inflating
 * that layout. inflate hands the default binding component to inflateWithComponent, which asks
 * ViewDataBinding to inflate R.layout.activity_about. The concrete subclass finds each view in the
 * inflated tree and passes it to the protected constructor. The constructor stores each view once,
 * and no field changes after that.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final Group upgradeAvailableGroup;

  @NonNull
  public final View versionUpgradeAvailableBottomLineView;

  @NonNull
  public final LinearLayoutCompat versionUpgradeAvailableContainer;

  @NonNull
  public final AppCompatTextView versionUpgradeAvailableTextView;

  @NonNull
  public final View versionUpgradeAvailableTopLineView;

  @NonNull
  public final AppCompatTextView versions;

  /**
   * The view parameters after _localFieldCount follow the field order above, so a subclass must
   * pass them in exactly this sequence. Swapping two views of the same type, such as the two line
   * views or the two text views, still compiles but wires the wrong view to each field.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, ImageView imgAboutLogo, Group upgradeAvailableGroup,
      View versionUpgradeAvailableBottomLineView, LinearLayoutCompat versionUpgradeAvailableContainer,
      AppCompatTextView versionUpgradeAvailableTextView, View versionUpgradeAvailableTopLineView,
      AppCompatTextView versions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.imgAboutLogo = imgAboutLogo;
    this.upgradeAvailableGroup = upgradeAvailableGroup;
    this.versionUpgradeAvailableBottomLineView = versionUpgradeAvailableBottomLineView;
    this.versionUpgradeAvailableContainer = versionUpgradeAvailableContainer;
    this.versionUpgradeAvailableTextView = versionUpgradeAvailableTextView;
    this.versionUpgradeAvailableTopLineView = versionUpgradeAvailableTopLineView;
    this.versions = versions;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToParent set to false leave the returned root detached. The caller
    // must add getRoot() to a window or parent itself, and layout parameters that depend on a
    // parent are not applied here.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
  }
}
