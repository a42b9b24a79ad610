/*
 * Declares the five views of a winner-list row that callers reach directly, held as final fields
 * and filled once by a subclass constructor that supplies views it has already located.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class ItemElroRaWinnerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cornerImageView;

  @NonNull
  public final AppCompatTextView liveStatusTextView;

  @NonNull
  public final VipExclusiveTextView nicknameTextView;

  @NonNull
  public final AppCompatTextView rankingInfoTextView;

  @NonNull
  public final AppCompatTextView rankingNumberTextView;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding before storing
   * the views; callers rely on each field being set, as all five are marked non-null.
   */
  protected ItemElroRaWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cornerImageView, AppCompatTextView liveStatusTextView,
      VipExclusiveTextView nicknameTextView, AppCompatTextView rankingInfoTextView,
      AppCompatTextView rankingNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerImageView = cornerImageView;
    this.liveStatusTextView = liveStatusTextView;
    this.nicknameTextView = nicknameTextView;
    this.rankingInfoTextView = rankingInfoTextView;
    this.rankingNumberTextView = rankingNumberTextView;
  }
}
