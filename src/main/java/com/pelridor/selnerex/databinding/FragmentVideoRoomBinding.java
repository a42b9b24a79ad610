/*
 * Holds typed references to the 38 child views of the fragment_video_room layout, plus its
 * ConstraintLayout root. inflate builds the layout, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up every child id in a fixed order and stops at the first one that
 * is missing. It then either hands all the views to the private constructor or throws a
 * NullPointerException naming that id. Any instance therefore has every public field set.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.audio.widget.MusicPlayerView;
import com.pelridor.selnerex.ui.homepartyroom.barrage.RoomBarrageLayout;
import com.pelridor.selnerex.ui.homepartyroom.connectmicrophone.MicConnectIconView;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView;
import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesBannerView;
import com.pelridor.selnerex.ui.homepartyroom.view.LuckyGiftLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomContributionView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomInputLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.ComingMsgView;
import com.pelridor.selnerex.ui.widget.GiftV2View;
import com.pelridor.selnerex.ui.widget.combohitfloatview.BlindBoxGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.floatview.EffectFloatView;
import com.pelridor.selnerex.ui.widget.floatview.GameFloatView;
import com.pelridor.selnerex.ui.widget.floatview.TurntableFloatView;
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView;

public final class FragmentVideoRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Many fields use the app's own widget classes. findChildViewById is generic, so its result is
   * cast to the local's declared type at each lookup in bind. A layout element of a different
   * class fails there with ClassCastException instead of being stored.
   */
  @NonNull
  public final ActivitiesBannerView activitiesBannerView;

  @NonNull
  public final AppCompatImageView adminRoomMenu;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RoomBarrageLayout barrageLayout;

  @NonNull
  public final BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView;

  @NonNull
  public final BlindBoxGiftEffectView blindBoxGiftEffectView;

  @NonNull
  public final ImageView bottomIconChat;

  @NonNull
  public final ImageView bottomIconGame;

  @NonNull
  public final ImageView bottomIconGift;

  @NonNull
  public final ImageView bottomIconMenu;

  @NonNull
  public final ImageView bottomIconMic;

  /**
   * Unlike its ImageView neighbours, this one is typed as MicConnectIconView, so the layout
   * element with this id must be that class or a subclass.
   */
  @NonNull
  public final MicConnectIconView bottomIconMicConnect;

  @NonNull
  public final ImageView bottomIconMsgRedDot;

  @NonNull
  public final ImageView bottomIconMuteRemoteMic;

  @NonNull
  public final ComingMsgView comingMsgView;

  @NonNull
  public final RoomContributionView contributeView;

  /**
   * The container and the contributeView inside it have separate ids, and bind requires both.
   */
  @NonNull
  public final FrameLayout contributeViewContainer;

  @NonNull
  public final EffectFloatView effectFloatView;

  @NonNull
  public final AppCompatImageView followRoomMaster;

  @NonNull
  public final GameFloatView gameFloatView;

  @NonNull
  public final GiftV2View giftV2View;

  @NonNull
  public final AppCompatImageView iconAuthenticated;

  @NonNull
  public final IDTextView idTextview;

  /**
   * Field name is the camel-cased form of the layout id input_container; searching the layout for
   * "inputContainer" finds nothing.
   */
  @NonNull
  public final RoomInputLayout inputContainer;

  @NonNull
  public final LuckyGiftLayout luckyGiftTipsRootContainer;

  /**
   * Declared as plain View, so callers get only View methods, and the lookup in bind accepts an
   * element of any view class.
   */
  @NonNull
  public final View masterInfoBackground;

  @NonNull
  public final MessageChannelView messageChannelView;

  @NonNull
  public final MusicPlayerView musicPlayerView;

  /**
   * bind requires both this RecyclerView and the ScrollView below as separate ids.
   */
  @NonNull
  public final RecyclerView onlineNumberRecyclerView;

  @NonNull
  public final ScrollView onlineNumberScrollView;

  @NonNull
  public final IconNumberTextView onlineNumberTextview;

  @NonNull
  public final AppCompatImageView roomClose;

  @NonNull
  public final FrameLayout roomFrameView;

  @NonNull
  public final AppCompatImageView roomShare;

  @NonNull
  public final AutoScrollTextView roomTitle;

  /**
   * A plain View, unlike the Guideline type used in other bindings, so any element class is
   * accepted for this id.
   */
  @NonNull
  public final View seatBottomGuideLine;

  @NonNull
  public final VideoRoomSeatLayout seatLayout;

  @NonNull
  public final TurntableFloatView turntableFloatView;

  /**
   * Only bind calls this, with the 38 views in field order after every lookup succeeded. Keep the
   * parameter order in step with the call in bind when adding or removing a view.
   */
  private FragmentVideoRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivitiesBannerView activitiesBannerView, @NonNull AppCompatImageView adminRoomMenu,
      @NonNull AppCompatImageView avatar, @NonNull RoomBarrageLayout barrageLayout,
      @NonNull BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView,
      @NonNull BlindBoxGiftEffectView blindBoxGiftEffectView, @NonNull ImageView bottomIconChat,
      @NonNull ImageView bottomIconGame, @NonNull ImageView bottomIconGift,
      @NonNull ImageView bottomIconMenu, @NonNull ImageView bottomIconMic,
      @NonNull MicConnectIconView bottomIconMicConnect, @NonNull ImageView bottomIconMsgRedDot,
      @NonNull ImageView bottomIconMuteRemoteMic, @NonNull ComingMsgView comingMsgView,
      @NonNull RoomContributionView contributeView,
      @NonNull FrameLayout contributeViewContainer, @NonNull EffectFloatView effectFloatView,
      @NonNull AppCompatImageView followRoomMaster, @NonNull GameFloatView gameFloatView,
      @NonNull GiftV2View giftV2View, @NonNull AppCompatImageView iconAuthenticated,
      @NonNull IDTextView idTextview, @NonNull RoomInputLayout inputContainer,
      @NonNull LuckyGiftLayout luckyGiftTipsRootContainer, @NonNull View masterInfoBackground,
      @NonNull MessageChannelView messageChannelView, @NonNull MusicPlayerView musicPlayerView,
      @NonNull RecyclerView onlineNumberRecyclerView, @NonNull ScrollView onlineNumberScrollView,
      @NonNull IconNumberTextView onlineNumberTextview, @NonNull AppCompatImageView roomClose,
      @NonNull FrameLayout roomFrameView, @NonNull AppCompatImageView roomShare,
      @NonNull AutoScrollTextView roomTitle, @NonNull View seatBottomGuideLine,
      @NonNull VideoRoomSeatLayout seatLayout, @NonNull TurntableFloatView turntableFloatView) {
    // No checks here: the non-null guarantee comes entirely from bind's lookups.
    this.rootView = rootView;
    this.activitiesBannerView = activitiesBannerView;
    this.adminRoomMenu = adminRoomMenu;
    this.avatar = avatar;
    this.barrageLayout = barrageLayout;
    this.blindBoxGiftComboHitFloatView = blindBoxGiftComboHitFloatView;
    this.blindBoxGiftEffectView = blindBoxGiftEffectView;
    this.bottomIconChat = bottomIconChat;
    this.bottomIconGame = bottomIconGame;
    this.bottomIconGift = bottomIconGift;
    this.bottomIconMenu = bottomIconMenu;
    this.bottomIconMic = bottomIconMic;
    this.bottomIconMicConnect = bottomIconMicConnect;
    this.bottomIconMsgRedDot = bottomIconMsgRedDot;
    this.bottomIconMuteRemoteMic = bottomIconMuteRemoteMic;
    this.comingMsgView = comingMsgView;
    this.contributeView = contributeView;
    this.contributeViewContainer = contributeViewContainer;
    this.effectFloatView = effectFloatView;
    this.followRoomMaster = followRoomMaster;
    this.gameFloatView = gameFloatView;
    this.giftV2View = giftV2View;
    this.iconAuthenticated = iconAuthenticated;
    this.idTextview = idTextview;
    this.inputContainer = inputContainer;
    this.luckyGiftTipsRootContainer = luckyGiftTipsRootContainer;
    this.masterInfoBackground = masterInfoBackground;
    this.messageChannelView = messageChannelView;
    this.musicPlayerView = musicPlayerView;
    this.onlineNumberRecyclerView = onlineNumberRecyclerView;
    this.onlineNumberScrollView = onlineNumberScrollView;
    this.onlineNumberTextview = onlineNumberTextview;
    this.roomClose = roomClose;
    this.roomFrameView = roomFrameView;
    this.roomShare = roomShare;
    this.roomTitle = roomTitle;
    this.seatBottomGuideLine = seatBottomGuideLine;
    this.seatLayout = seatLayout;
    this.turntableFloatView = turntableFloatView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater can still derive layout params from parent's
    // type. attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_video_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a stale layout missing any id fails immediately after inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRoomBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so its last value, the id that was not found, survives the
    // break and reaches the error message.
    int id;
    // Lookups run in a fixed order, and the first null breaks out. If several ids are missing,
    // only the first in this order is reported; for example, without both avatar and roomClose,
    // the exception names avatar.
    missingId: {
      id = R.id.activitiesBannerView;
      ActivitiesBannerView activitiesBannerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBannerView == null) {
        break missingId;
      }

      id = R.id.adminRoomMenu;
      AppCompatImageView adminRoomMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminRoomMenu == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrageLayout;
      RoomBarrageLayout barrageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barrageLayout == null) {
        break missingId;
      }

      id = R.id.blindBoxGiftComboHitFloatView;
      // The generic return is cast to BlindBoxGiftComboHitFloatView at this assignment, so a wrong
      // element class fails here rather than when the field is used.
      BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxGiftComboHitFloatView == null) {
        break missingId;
      }

      id = R.id.blindBoxGiftEffectView;
      BlindBoxGiftEffectView blindBoxGiftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxGiftEffectView == null) {
        break missingId;
      }

      id = R.id.bottomIconChat;
      ImageView bottomIconChat = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconChat == null) {
        break missingId;
      }

      id = R.id.bottomIconGame;
      ImageView bottomIconGame = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconGame == null) {
        break missingId;
      }

      id = R.id.bottomIconGift;
      ImageView bottomIconGift = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconGift == null) {
        break missingId;
      }

      id = R.id.bottomIconMenu;
      ImageView bottomIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconMenu == null) {
        break missingId;
      }

      id = R.id.bottomIconMic;
      ImageView bottomIconMic = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconMic == null) {
        break missingId;
      }

      id = R.id.bottomIconMicConnect;
      MicConnectIconView bottomIconMicConnect = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconMicConnect == null) {
        break missingId;
      }

      id = R.id.bottomIconMsgRedDot;
      ImageView bottomIconMsgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconMsgRedDot == null) {
        break missingId;
      }

      id = R.id.bottomIconMuteRemoteMic;
      ImageView bottomIconMuteRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconMuteRemoteMic == null) {
        break missingId;
      }

      id = R.id.comingMsgView;
      ComingMsgView comingMsgView = ViewBindings.findChildViewById(rootView, id);
      if (comingMsgView == null) {
        break missingId;
      }

      id = R.id.contributeView;
      RoomContributionView contributeView = ViewBindings.findChildViewById(rootView, id);
      if (contributeView == null) {
        break missingId;
      }

      id = R.id.contributeViewContainer;
      FrameLayout contributeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contributeViewContainer == null) {
        break missingId;
      }

      id = R.id.effectFloatView;
      EffectFloatView effectFloatView = ViewBindings.findChildViewById(rootView, id);
      if (effectFloatView == null) {
        break missingId;
      }

      id = R.id.followRoomMaster;
      AppCompatImageView followRoomMaster = ViewBindings.findChildViewById(rootView, id);
      if (followRoomMaster == null) {
        break missingId;
      }

      id = R.id.gameFloatView;
      GameFloatView gameFloatView = ViewBindings.findChildViewById(rootView, id);
      if (gameFloatView == null) {
        break missingId;
      }

      id = R.id.giftV2View;
      GiftV2View giftV2View = ViewBindings.findChildViewById(rootView, id);
      if (giftV2View == null) {
        break missingId;
      }

      id = R.id.iconAuthenticated;
      AppCompatImageView iconAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (iconAuthenticated == null) {
        break missingId;
      }

      id = R.id.idTextview;
      IDTextView idTextview = ViewBindings.findChildViewById(rootView, id);
      if (idTextview == null) {
        break missingId;
      }

      // The one lookup whose id keeps an underscore; the field and the local use the camel-cased
      // name.
      id = R.id.input_container;
      RoomInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.luckyGiftTipsRootContainer;
      LuckyGiftLayout luckyGiftTipsRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftTipsRootContainer == null) {
        break missingId;
      }

      id = R.id.masterInfoBackground;
      // Typed as View, so this check only proves an element with the id exists, not what kind it
      // is.
      View masterInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (masterInfoBackground == null) {
        break missingId;
      }

      id = R.id.messageChannelView;
      MessageChannelView messageChannelView = ViewBindings.findChildViewById(rootView, id);
      if (messageChannelView == null) {
        break missingId;
      }

      id = R.id.musicPlayerView;
      MusicPlayerView musicPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerView == null) {
        break missingId;
      }

      id = R.id.onlineNumberRecyclerView;
      // The RecyclerView and the ScrollView below are looked up separately; each must carry its
      // own id in the layout.
      RecyclerView onlineNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.onlineNumberScrollView;
      ScrollView onlineNumberScrollView = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberScrollView == null) {
        break missingId;
      }

      id = R.id.onlineNumberTextview;
      IconNumberTextView onlineNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberTextview == null) {
        break missingId;
      }

      id = R.id.roomClose;
      AppCompatImageView roomClose = ViewBindings.findChildViewById(rootView, id);
      if (roomClose == null) {
        break missingId;
      }

      id = R.id.roomFrameView;
      FrameLayout roomFrameView = ViewBindings.findChildViewById(rootView, id);
      if (roomFrameView == null) {
        break missingId;
      }

      id = R.id.roomShare;
      AppCompatImageView roomShare = ViewBindings.findChildViewById(rootView, id);
      if (roomShare == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      AutoScrollTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.seatBottomGuideLine;
      // Another plain View lookup; only its presence is enforced.
      View seatBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (seatBottomGuideLine == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      VideoRoomSeatLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.turntableFloatView;
      // Last lookup. Once it passes, all 38 locals are non-null and control reaches the return
      // below.
      TurntableFloatView turntableFloatView = ViewBindings.findChildViewById(rootView, id);
      if (turntableFloatView == null) {
        break missingId;
      }

      // Assumes the root element is a ConstraintLayout; another root type throws
      // ClassCastException even though all child lookups succeeded.
      return new FragmentVideoRoomBinding((ConstraintLayout) rootView, activitiesBannerView,
          adminRoomMenu, avatar, barrageLayout, blindBoxGiftComboHitFloatView,
          blindBoxGiftEffectView, bottomIconChat, bottomIconGame, bottomIconGift, bottomIconMenu,
          bottomIconMic, bottomIconMicConnect, bottomIconMsgRedDot, bottomIconMuteRemoteMic,
          comingMsgView, contributeView, contributeViewContainer, effectFloatView, followRoomMaster,
          gameFloatView, giftV2View, iconAuthenticated, idTextview, inputContainer,
          luckyGiftTipsRootContainer, masterInfoBackground, messageChannelView, musicPlayerView,
          onlineNumberRecyclerView, onlineNumberScrollView, onlineNumberTextview, roomClose,
          roomFrameView, roomShare, roomTitle, seatBottomGuideLine, seatLayout, turntableFloatView);
    }
    // Reached only through a break. It resolves the remembered id to its package:type/entry name,
    // so the message names the exact layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
