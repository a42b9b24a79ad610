/*
 * Exposes the four views of the dialog_plant_result_list layout as public final fields and offers
 * static inflate methods that build a binding for that layout. The three-argument inflate fills in
 * DataBindingUtil's default component and delegates to the four-argument form, which hands the
 * layout id to ViewDataBinding.inflateInternal. The concrete subclass it produces finds the views
 * and passes them up through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class DialogPlantResultListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivNutrition;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each field is final and set once here, so a binding never points at a different view after
   * construction.
   */
  protected DialogPlantResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivConfirm, AppCompatImageView ivNutrition, RecyclerView rvReward,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfirm = ivConfirm;
    this.ivNutrition = ivNutrition;
    this.rvReward = rvReward;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPlantResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlantResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlantResultListBinding>inflateInternal(inflater, R.layout.dialog_plant_result_list, root, attachToRoot, component);
  }
}
