/*
 * Exposes the dismiss icon and effects-status view of a bottom sheet as typed fields, each set
 * once in the constructor. These inflate helpers take a parent and an attach flag and forward them
 * to inflateInternal together with this layout resource.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView;

public abstract class DialogBottomSheetSwitchEffectsStatusBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView dismissImageView;

  @NonNull
  public final SwitchEffectsStatusView switchEffectsStatusView;

  protected DialogBottomSheetSwitchEffectsStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dismissImageView,
      SwitchEffectsStatusView switchEffectsStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImageView = dismissImageView;
    this.switchEffectsStatusView = switchEffectsStatusView;
  }

  @NonNull
  public static DialogBottomSheetSwitchEffectsStatusBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Delegates to the four-argument variant with the default component from DataBindingUtil.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetSwitchEffectsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and viewGroup is not null, the inflated root is added to
    // viewGroup; with a null viewGroup it stays detached.
    return (DialogBottomSheetSwitchEffectsStatusBinding)inflateInternal(inflater, R.layout.dialog_bottom_sheet_switch_effects_status, viewGroup, attachToRoot, bindingComponent);
  }
}
