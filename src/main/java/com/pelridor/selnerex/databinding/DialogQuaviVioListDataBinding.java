/*
 * Exposes seven views of the dialog_pound_egg_list_data layout: a WingTitleTextView, a radio group
 * with two egg radio buttons, a RecyclerView, a text view and the root ConstraintLayout. It also
 * offers static inflate factories. The three-argument inflate passes DataBindingUtil's default
 * component to the deprecated four-argument form, which calls inflateInternal with the layout id.
 * The concrete subclass supplies the views through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public abstract class DialogQuaviVioListDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton goldenEggRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rootLayout is the layout's root view itself, so the concrete binding keeps no separate root
   * field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvPayIncomeList;

  @NonNull
  public final AppCompatRadioButton sliverEggRadioButton;

  @NonNull
  public final WingTitleTextView titleTextView;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The parameters follow alphabetical field order, and a subclass must match it exactly. The two
   * radio buttons share a type, so swapping them would compile without error.
   */
  protected DialogQuaviVioListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton goldenEggRadioButton, RadioGroup radioGroup,
      ConstraintLayout rootLayout, RecyclerView rvPayIncomeList,
      AppCompatRadioButton sliverEggRadioButton, WingTitleTextView titleTextView,
      AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldenEggRadioButton = goldenEggRadioButton;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.rvPayIncomeList = rvPayIncomeList;
    this.sliverEggRadioButton = sliverEggRadioButton;
    this.titleTextView = titleTextView;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static DialogQuaviVioListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuaviVioListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuaviVioListDataBinding>inflateInternal(inflater, R.layout.dialog_pound_egg_list_data, root, attachToRoot, component);
  }
}
