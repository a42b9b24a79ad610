/*
 * Exposes the views of the gift panel couple level column layout as final fields and inflates that
 * layout through the data binding runtime. Inflation goes through inflateInternal with a fixed
 * layout id, and the generated subclass hands the located views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;
import com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout;

public abstract class CoupleLevelColumnBinding extends ViewDataBinding {

   public final CoupleAvatarPairView avatarPair;

   public final FrameLayout container;

   public final CoupleIntimacyValueStarLayout intimacyStarBar;

   public final AppCompatImageView icon;

   public final ConstraintLayout levelRoot;

   public final CoupleLevelTextView levelText;

   public final AutoScrollTextView scrollText;

   public final AppCompatTextView titleText;

   /**
    * The parameter order differs from the field declaration order: icon comes second and titleText
    * comes before scrollText. A subclass must pass views in this parameter order, not the field
    * order.
    */
   protected CoupleLevelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, CoupleAvatarPairView avatarPair, AppCompatImageView icon, FrameLayout container, CoupleIntimacyValueStarLayout intimacyStarBar, ConstraintLayout levelRoot, CoupleLevelTextView levelText, AppCompatTextView titleText, AutoScrollTextView scrollText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.avatarPair = avatarPair;
      this.icon = icon;
      this.container = container;
      this.intimacyStarBar = intimacyStarBar;
      this.levelRoot = levelRoot;
      this.levelText = levelText;
      this.titleText = titleText;
      this.scrollText = scrollText;
   }

   /**
    * Uses the process-wide default binding component, which is null unless one was set through
    * DataBindingUtil.setDefaultComponent.
    */
   public static CoupleLevelColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * For callers that pass a component explicitly; the cast holds because inflateInternal creates
    * the binding class registered for this layout.
    */
   @Deprecated
   public static CoupleLevelColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (CoupleLevelColumnBinding) inflateInternal(inflater, R.layout.layout_gift_couple_level_column, root, attachToRoot, component);
   }
}
