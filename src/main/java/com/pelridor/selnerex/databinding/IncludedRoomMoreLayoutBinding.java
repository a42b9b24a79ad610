/*
 * Declares the typed view fields of a data-binding layout for a room panel. The panel holds text,
 * image, level, list, ranking-banner and scrolling views, plus a ConstraintLayout Barrier and a
 * plain divider View. A subclass locates all fifteen views and passes them to the protected
 * constructor in its parameter order. That constructor first forwards the binding component, root
 * and observed-field count to ViewDataBinding, then stores each reference in a final public field.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomHourRankingBannerView;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.RoomLevelView;

public abstract class IncludedRoomMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final DrawableSizeMutableTextView drawableSizeTextView;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final RoomLevelView roomLevelView;

  /**
   * Typed only as View, so callers get the base view API without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IconNumberTextView iconNumberTextView;

  @NonNull
  public final RoomHourRankingBannerView roomHourRankingBannerView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AutoScrollTextView autoScrollTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references;
   * it draws nothing of its own.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The parameters arrive in a fixed order that a subclass must follow when casting its mapped
   * views, because several share a type and a swap would compile.
   */
  protected IncludedRoomMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat linearLayout,
      DrawableSizeMutableTextView drawableSizeTextView, IDTextView idTextView,
      AppCompatImageView imageView, AppCompatTextView textView, RoomLevelView roomLevelView,
      View divider, AppCompatImageView secondImageView, RecyclerView recyclerView,
      IconNumberTextView iconNumberTextView, RoomHourRankingBannerView roomHourRankingBannerView,
      AppCompatTextView secondTextView, AutoScrollTextView autoScrollTextView, ScrollView scrollView,
      Barrier barrier) {
    // _localFieldCount tells the superclass how many observable fields to track before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.drawableSizeTextView = drawableSizeTextView;
    this.idTextView = idTextView;
    this.imageView = imageView;
    this.textView = textView;
    this.roomLevelView = roomLevelView;
    this.divider = divider;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.iconNumberTextView = iconNumberTextView;
    this.roomHourRankingBannerView = roomHourRankingBannerView;
    this.secondTextView = secondTextView;
    this.autoScrollTextView = autoScrollTextView;
    this.scrollView = scrollView;
    this.barrier = barrier;
  }

}
