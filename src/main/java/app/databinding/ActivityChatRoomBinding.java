/*
 * Declares typed references to the chat-room activity views and inflates their layout through the
 * data-binding runtime. The one-argument inflate supplies the default component and delegates to
 * the two-argument form. That form inflates activity_chat_room without a parent and casts the
 * result, and a subclass fills the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.view.AvRoomRootContainer;
import com.pelridor.selnerex.ui.homepartyroom.view.AvRoomBackgroundImageView;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {

  @NonNull
  public final AvRoomRootContainer avRoomRootContainer;

  @NonNull
  public final AnimView backgroundVapView;

  @NonNull
  public final AvRoomBackgroundImageView roomBackground;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * A ViewStubProxy wraps a stub that is inflated later; until then its getBinding returns null,
   * and the same holds for userInfoViewStub.
   */
  @NonNull
  public final ViewStubProxy dataBindingRef;

  @NonNull
  public final FrameLayout swipeRoomContainer;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final View roomFrameView;

  @NonNull
  public final ViewStubProxy userInfoViewStub;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view argument is stored into the field of the same name.
   */
  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvRoomRootContainer avRoomRootContainer, AnimView backgroundVapView,
      AvRoomBackgroundImageView roomBackground, FrameLayout mainContainer,
      ViewStubProxy dataBindingRef, FrameLayout swipeRoomContainer,
      AppCompatImageView logoImageView, View roomFrameView, ViewStubProxy userInfoViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avRoomRootContainer = avRoomRootContainer;
    this.backgroundVapView = backgroundVapView;
    this.roomBackground = roomBackground;
    this.mainContainer = mainContainer;
    this.dataBindingRef = dataBindingRef;
    this.swipeRoomContainer = swipeRoomContainer;
    this.logoImageView = logoImageView;
    this.roomFrameView = roomFrameView;
    this.userInfoViewStub = userInfoViewStub;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root itself; the
    // cast succeeds only if the runtime's binding for this layout extends this class.
    return ((ActivityChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, null, false, component));
  }
}
