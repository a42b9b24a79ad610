/*
 * Declares the typed view holder for the winners-details layout. Its nine non-null view fields are
 * a title text, a coin value text, two ranking head views, two auto-scrolling nickname texts, two
 * IDTextViews and a RecyclerView, each set once by the constructor. inflate passes the layout
 * resource to ViewDataBinding.inflateInternal, and the data binding library creates the concrete
 * subclass that finds and supplies the views.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public abstract class FragmentWinnersDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView coinValueTextView;

  @NonNull
  public final ActiveRoomRankingHeadView detonatorHeadView;

  @NonNull
  public final IDTextView detonatorIdTextView;

  @NonNull
  public final AutoScrollTextView detonatorNicknameTextView;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ActiveRoomRankingHeadView top1HeadView;

  @NonNull
  public final AutoScrollTextView top1NicknameTextView;

  /**
   * The argument order must match the casts in the concrete subclass. _localFieldCount counts the
   * observable fields it watches.
   */
  protected FragmentWinnersDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView coinValueTextView,
      ActiveRoomRankingHeadView detonatorHeadView, IDTextView detonatorIdTextView,
      AutoScrollTextView detonatorNicknameTextView, IDTextView idTextView,
      RecyclerView recyclerView, AppCompatTextView titleTextView,
      ActiveRoomRankingHeadView top1HeadView, AutoScrollTextView top1NicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinValueTextView = coinValueTextView;
    this.detonatorHeadView = detonatorHeadView;
    this.detonatorIdTextView = detonatorIdTextView;
    this.detonatorNicknameTextView = detonatorNicknameTextView;
    this.idTextView = idTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.top1HeadView = top1HeadView;
    this.top1NicknameTextView = top1NicknameTextView;
  }

  @NonNull
  public static FragmentWinnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true. With a null root no parent
    // layout params are applied. Returns the binding tied to the inflated root view.
    return ViewDataBinding.<FragmentWinnersDetailsBinding>inflateInternal(inflater, R.layout.fragment_winners_details, root, attachToRoot, component);
  }
}
