/*
 * Gives typed access to the views of the fragment_dialog_room_exit layout through the data binding
 * library. The abstract class only stores the eleven references its constructor receives.
 * inflate(inflater) goes through the default binding component to inflateInternal with no parent,
 * so the caller attaches getRoot() itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.session.widget.DynamicLiveView;
import com.pelridor.selnerex.R;

public abstract class FragmentDialogRoomExitBinding extends ViewDataBinding {
  public final RoundedImageView ivCover;

  public final DrawableTextView tvConfirm;

  public final AppCompatTextView tvHint;

  public final AppCompatTextView tvTitle;

  public final ConstraintLayout clRoot;

  public final Space spacer;

  public final AppCompatTextView tvTip;

  public final AppCompatTextView tvCancel;

  public final DynamicLiveView liveView;

  public final DrawableTextView tvLeave;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so changing
   * groupLive's visibility overrides visibility set directly on those views.
   */
  public final Group groupLive;

  /**
   * tvConfirm and tvLeave are both DrawableTextView, and tvHint, tvTitle, tvTip and tvCancel are
   * all AppCompatTextView. The positional order here must therefore match the caller exactly, or
   * views are bound to the wrong fields without a compile error.
   */
  protected FragmentDialogRoomExitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivCover, Space spacer, DynamicLiveView liveView,
      DrawableTextView tvConfirm, Group groupLive, AppCompatTextView tvHint,
      DrawableTextView tvLeave, AppCompatTextView tvTitle, AppCompatTextView tvTip,
      ConstraintLayout clRoot, AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.spacer = spacer;
    this.liveView = liveView;
    this.tvConfirm = tvConfirm;
    this.groupLive = groupLive;
    this.tvHint = tvHint;
    this.tvLeave = tvLeave;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
  }

  public static FragmentDialogRoomExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRoomExitBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_dialog_room_exit, null, false, component);
  }
}
