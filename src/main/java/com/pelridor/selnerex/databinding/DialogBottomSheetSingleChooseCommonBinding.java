/*
 * Declares the typed view fields of the single-choice bottom sheet and the static inflate methods
 * that return a binding for it. The fields are set once in the constructor, and inflate goes
 * through the base class with no parent view, so the returned root comes back detached and the
 * caller must attach it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class DialogBottomSheetSingleChooseCommonBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected DialogBottomSheetSingleChooseCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LinearLayoutCompat containerLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogBottomSheetSingleChooseCommonBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Delegates to the two-argument variant with the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetSingleChooseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, root layout attributes that need a parent are not
    // applied.
    return (DialogBottomSheetSingleChooseCommonBinding)inflateInternal(inflater, R.layout.dialog_bottom_sheet_single_choose_common, null, false, bindingComponent);
  }
}
