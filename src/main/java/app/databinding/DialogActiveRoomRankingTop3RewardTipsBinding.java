/*
 * Holds typed references to the views of the dialog_active_room_ranking_top3_reward_tips layout.
 * The inflate methods pass that layout id to ViewDataBinding.inflateInternal, which builds the
 * concrete subclass. The subclass's constructor hands each view to the protected constructor here,
 * which stores it in a public final field. Nothing here binds data, so callers fill in the texts,
 * images and reward list themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.common.widget.CircleImageView;

/**
 * Left abstract: the rebind methods of ViewDataBinding are supplied by the subclass created at
 * inflate time.
 */
public abstract class DialogActiveRoomRankingTop3RewardTipsBinding extends ViewDataBinding {
  public final AppCompatImageView arrowImage;

  public final AppCompatTextView firstNameText;

  public final CircleImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final AppCompatImageView closeImage;

  public final AppCompatTextView giftNameText;

  public final AppCompatImageView crownImage;

  public final AppCompatImageView giftImage;

  public final DrawableSizeMutableTextView tipsText;

  public final AppCompatImageView medalImage;

  /**
   * A ConstraintLayout Group, so setting its visibility also changes every view it references in
   * the layout.
   */
  public final Group rewardGroup;

  public final AppCompatImageView rankImage;

  public final RecyclerView rewardList;

  public final AppCompatTextView rankNameText;

  /**
   * A ConstraintLayout Barrier positions against the outermost edge of the views it references and
   * draws nothing itself.
   */
  public final Barrier rewardBarrier;

  public final ConstraintLayout bottomLayout;

  public final AppCompatTextView rewardCountText;

  public final AppCompatTextView secondNameText;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout topLayout;

  public final View divider;

  /**
   * Parameter order matches field order. The subclass must pass the views in this exact order,
   * because several adjacent parameters share a type and a swap would still compile.
   */
  protected DialogActiveRoomRankingTop3RewardTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowImage, AppCompatTextView firstNameText,
      CircleImageView avatarImage, AppCompatImageView badgeImage, AppCompatImageView closeImage,
      AppCompatTextView giftNameText, AppCompatImageView crownImage, AppCompatImageView giftImage,
      DrawableSizeMutableTextView tipsText, AppCompatImageView medalImage, Group rewardGroup,
      AppCompatImageView rankImage, RecyclerView rewardList, AppCompatTextView rankNameText,
      Barrier rewardBarrier, ConstraintLayout bottomLayout, AppCompatTextView rewardCountText,
      AppCompatTextView secondNameText, ConstraintLayout thirdLayout,
      ConstraintLayout topLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.firstNameText = firstNameText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.giftNameText = giftNameText;
    this.crownImage = crownImage;
    this.giftImage = giftImage;
    this.tipsText = tipsText;
    this.medalImage = medalImage;
    this.rewardGroup = rewardGroup;
    this.rankImage = rankImage;
    this.rewardList = rewardList;
    this.rankNameText = rankNameText;
    this.rewardBarrier = rewardBarrier;
    this.bottomLayout = bottomLayout;
    this.rewardCountText = rewardCountText;
    this.secondNameText = secondNameText;
    this.thirdLayout = thirdLayout;
    this.topLayout = topLayout;
    this.divider = divider;
  }

  /**
   * Delegates with the default component, which is null unless DataBindingUtil.setDefaultComponent
   * was called.
   */
  public static DialogActiveRoomRankingTop3RewardTipsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  public static DialogActiveRoomRankingTop3RewardTipsBinding inflate(
      LayoutInflater inflater, Object component) {
    // The null parent and false attach mean the root comes back detached, with no LayoutParams
    // derived from a parent.
    return ViewDataBinding.inflateInternal(inflater,
        com.pelridor.selnerex.R.layout.dialog_active_room_ranking_top3_reward_tips, null, false, component);
  }
}
