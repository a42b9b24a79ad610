/*
 * Abstract data-binding holder for the active-room reward banner layout, keeping references to its
 * avatar, frame, icon, reward text and root ConstraintLayout. Callers use the three-argument
 * inflate, which forwards to the deprecated four-argument one; inflateInternal then builds the
 * view tree and returns the generated subclass that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ActiveRoomRewardBinding extends ViewDataBinding {

  public final RoundedImageView avatarImage;

  public final AppCompatImageView frameImage;

  public final AppCompatTextView rewardText;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout rootLayout;

  protected ActiveRoomRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, AppCompatImageView frameImage, AppCompatTextView rewardText,
      AppCompatImageView iconImage, ConstraintLayout rootLayout) {
    // _localFieldCount sizes the table of observable fields the base class may watch; the view
    // fields are final and set once here, so the references callers read never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.rewardText = rewardText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }

  public static ActiveRoomRewardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveRoomRewardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new view is added to root. The result is cast, so this layout
    // must map to a subclass of this type or a ClassCastException follows.
    return (ActiveRoomRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_service_banner_active_room_reward, root, attachToRoot, component);
  }
}
