/*
 * Declares typed references to a chat room screen's background image, main container, entry state
 * text and a lazily inflated view stub. It also offers static inflate helpers that return the
 * concrete subclass.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelridor.selnerex.R;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Wraps a ViewStub, whose inflated view and binding exist only after the stub is inflated, so
   * check them before use.
   */
  @NonNull
  public final ViewStubProxy roomLiveFinishViewStub;

  @NonNull
  public final AppCompatTextView enterRoomStateTextView;

  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageView, FrameLayout mainContainer,
      ViewStubProxy roomLiveFinishViewStub, AppCompatTextView enterRoomStateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.mainContainer = mainContainer;
    this.roomLiveFinishViewStub = roomLiveFinishViewStub;
    this.enterRoomStateTextView = enterRoomStateTextView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_chat_room with no parent and attachToParent false; the optional component
    // is passed on to the bindings created.
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
  }
}
