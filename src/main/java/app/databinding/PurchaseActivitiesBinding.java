/*
 * Abstract data-binding holder for a purchase activities screen, keeping final references to its
 * tool bar, two cards, animated coin amount text, title, banner, RecyclerView and close image.
 * Instances come from a subclass calling the protected constructor with these eight views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.ui.reusable.CoinAmountAnimatedTextView;
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

public abstract class PurchaseActivitiesBinding extends ViewDataBinding {

  public final AppToolBar toolBar;

  public final CardView topCard;

  public final CoinAmountAnimatedTextView coinAmountText;

  public final AppCompatTextView titleText;

  public final PurchaseActivitiesBanner activitiesBanner;

  public final CardView bottomCard;

  public final RecyclerView recyclerView;

  public final ImageView closeImage;

  protected PurchaseActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolBar, CardView topCard, CoinAmountAnimatedTextView coinAmountText,
      AppCompatTextView titleText, PurchaseActivitiesBanner activitiesBanner, CardView bottomCard,
      RecyclerView recyclerView, ImageView closeImage) {
    // The base ViewDataBinding is set up first with the component, root and local field count; the
    // eight view fields are then assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.topCard = topCard;
    this.coinAmountText = coinAmountText;
    this.titleText = titleText;
    this.activitiesBanner = activitiesBanner;
    this.bottomCard = bottomCard;
    this.recyclerView = recyclerView;
    this.closeImage = closeImage;
  }
}
