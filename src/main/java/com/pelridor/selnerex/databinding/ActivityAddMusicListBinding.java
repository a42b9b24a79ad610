/*
 * Exposes the FragmentContainerView of the add-music-list layout as a final field. The layout is
 * inflated from R.layout.activity_add_music_list through ViewDataBinding with the default binding
 * component, no parent and without attaching. The protected constructor stores the container that
 * the concrete subclass locates.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public abstract class ActivityAddMusicListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  protected ActivityAddMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @NonNull
  public static ActivityAddMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMusicListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because the parent is null and attachToParent is false, the caller must place the returned
    // root in a window or parent itself.
    return ViewDataBinding.<ActivityAddMusicListBinding>inflateInternal(inflater, R.layout.activity_add_music_list, null, false, bindingComponent);
  }
}
