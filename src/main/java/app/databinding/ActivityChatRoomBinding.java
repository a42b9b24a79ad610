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

/**
 * Binding for R.layout.activity_chat_room with seven final view references, each set once in the
 * constructor.
 */
public abstract class ActivityChatRoomBinding extends ViewDataBinding {

  @NonNull
  public final AvRoomRootContainer rootContainer;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final AvRoomBackgroundImageView backgroundImageView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * This field is always set, but the stubbed view exists only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy dataBindingRef;

  @NonNull
  public final FrameLayout overlayFrameLayout;

  @NonNull
  public final AppCompatImageView logoImageView;

  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvRoomRootContainer rootContainer, AnimView animView,
      AvRoomBackgroundImageView backgroundImageView, FrameLayout contentFrameLayout,
      ViewStubProxy dataBindingRef, FrameLayout overlayFrameLayout,
      AppCompatImageView logoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.animView = animView;
    this.backgroundImageView = backgroundImageView;
    this.contentFrameLayout = contentFrameLayout;
    this.dataBindingRef = dataBindingRef;
    this.overlayFrameLayout = overlayFrameLayout;
    this.logoImageView = logoImageView;
  }

  /**
   * Inflates with no parent and without attaching, as a content view would be. Uses the default
   * binding component, which may be null.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on activity_chat_room being bound to this class.
    return ((ActivityChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, null, false, component));
  }
}
