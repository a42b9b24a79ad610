/*
 * Abstract data binding for the room ranking head layout, holding final references to six of its
 * views along with static inflate methods. A subclass locates and casts the views and passes them
 * to the constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding. The three-argument inflate supplies the library's default component and
 * forwards to the four-argument inflate. That method inflates
 * R.layout.view_active_room_ranking_head through inflateInternal.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ViewActiveRoomRankingHeadBinding extends ViewDataBinding {
  @NonNull
  public final View headView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final DrawableSizeMutableTextView scoreText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The views arrive already cast, and the subclass decides which inflated view fills which field.
   * The parameter order here must therefore match the subclass call, or views land in the wrong
   * fields.
   */
  protected ViewActiveRoomRankingHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headView, RoundedImageView avatarImage, AppCompatImageView badgeImage,
      AppCompatTextView nameText, DrawableSizeMutableTextView scoreText, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ViewActiveRoomRankingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, just as
    // LayoutInflater would do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewActiveRoomRankingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActiveRoomRankingHeadBinding>inflateInternal(inflater, R.layout.view_active_room_ranking_head, root, attachToRoot, component);
  }
}
