/*
 * Holds typed references to 18 views for data binding. The abstract class has no inflate method,
 * so instances come only from a subclass calling its protected constructor with views already
 * found. The constructor copies each reference into a public final field, and callers then read
 * those fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomContributionView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomHourRankingBannerView;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.RoomLevelView;

public abstract class RoomContributionPanelBinding extends ViewDataBinding {
  public final LinearLayoutCompat llHeader;

  /**
   * A Barrier shows no content of its own; its position is computed from the views it references.
   */
  public final Barrier barrier;

  public final RoomHourRankingBannerView bannerView;

  public final RoomContributionView contributionView;

  public final IDTextView tvId;

  public final View divider;

  public final AppCompatImageView ivFirst;

  public final AppCompatImageView ivRank;

  public final AppCompatImageView ivSecond;

  public final AppCompatImageView ivThird;

  public final IconNumberTextView numberView;

  public final DrawableTextView tvTip;

  public final RoomLevelView levelView;

  public final AutoScrollTextView scrollText;

  public final RecyclerView rankList;

  public final ScrollView scrollView;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  public final Space spacer;

  public final SVGAImageView caltaDor;

  /**
   * Three parameters are renamed on assignment: infoView goes to contributionView, idText to tvId
   * and svga to caltaDor. ivFirst, ivSecond, ivThird and ivRank all share AppCompatImageView, so
   * their order must match the caller exactly, or the wrong rank images are bound without a
   * compile error.
   */
  protected RoomContributionPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llHeader, RoomContributionView infoView,
      IDTextView idText, AppCompatImageView ivFirst, AppCompatImageView ivSecond,
      AppCompatImageView ivThird, Space spacer, SVGAImageView svga, RoomLevelView levelView,
      View divider, AppCompatImageView ivRank, RecyclerView rankList,
      IconNumberTextView numberView, RoomHourRankingBannerView bannerView,
      AutoScrollTextView scrollText, DrawableTextView tvTip, ScrollView scrollView,
      Barrier barrier) {
    // super records the binding component, the root and the number of observed local fields before
    // any field is assigned. Because the fields are final, each must be set exactly once in this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.contributionView = infoView;
    this.tvId = idText;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.spacer = spacer;
    this.caltaDor = svga;
    this.levelView = levelView;
    this.divider = divider;
    this.ivRank = ivRank;
    this.rankList = rankList;
    this.numberView = numberView;
    this.bannerView = bannerView;
    this.scrollText = scrollText;
    this.tvTip = tvTip;
    this.scrollView = scrollView;
    this.barrier = barrier;
  }
}
