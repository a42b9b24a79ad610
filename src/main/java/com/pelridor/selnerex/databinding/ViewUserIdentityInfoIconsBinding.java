/*
 * Inflates view_user_identity_info_icons and keeps final references to four of its views: a
 * FamilyView, an ImageView, a LevelView and a UserGenderView. Both inflate entry points resolve to
 * ViewDataBinding.inflateInternal, which builds the concrete binding for that layout. That binding
 * calls the protected constructor with the views it located.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;

public abstract class ViewUserIdentityInfoIconsBinding extends ViewDataBinding {
  @NonNull
  public final FamilyView familyView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final UserGenderView genderView;

  /**
   * Each field is final and set only here, so the same four view instances stay bound for the life
   * of this object.
   */
  protected ViewUserIdentityInfoIconsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FamilyView familyView, ImageView iconImage, LevelView levelView,
      UserGenderView genderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyView = familyView;
    this.iconImage = iconImage;
    this.levelView = levelView;
    this.genderView = genderView;
  }

  /**
   * Supplies DataBindingUtil's default component. When root is given and attachToRoot is false,
   * root only provides layout parameters for the inflated view.
   */
  @NonNull
  public static ViewUserIdentityInfoIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserIdentityInfoIconsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserIdentityInfoIconsBinding>inflateInternal(inflater, R.layout.view_user_identity_info_icons, root, attachToRoot, component);
  }
}
