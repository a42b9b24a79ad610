/*
 * Holds the views of the activity_local_music_list layout as public final fields filled once by a
 * subclass constructor: a background image, a toolbar, an empty-state group with an add button, a
 * RecyclerView and a bottom operation button. Unlike the factories that take only an inflater,
 * these inflate into an optional parent, so the layout can sit inside another view group.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

public abstract class ActivityLocalMusicListBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final ImageView emptyMusicAddButton;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final OperationBottomButton operationBottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored in the order given, so a subclass must pass views in exactly this
   * sequence.
   */
  protected ActivityLocalMusicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, LinearLayout emptyBackground,
      ImageView emptyMusicAddButton, ImageView imageBackground,
      OperationBottomButton operationBottomButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.emptyBackground = emptyBackground;
    this.emptyMusicAddButton = emptyMusicAddButton;
    this.imageBackground = imageBackground;
    this.operationBottomButton = operationBottomButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityLocalMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalMusicListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // When attachToParent is true the root is added to parent right away; with parent null the
    // flag has no effect and the root stays detached.
    return (ActivityLocalMusicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_music_list, parent, attachToParent, _bindingComponent);
  }
}
