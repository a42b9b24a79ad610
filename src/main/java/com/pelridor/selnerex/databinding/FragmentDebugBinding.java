/*
 * Abstract data binding for the fragment_debug layout, holding direct references to 69 views and a
 * ViewStubProxy: 46 AppCompatButton fields, two AppCompatTextView fields, stock and app widgets. A
 * concrete subclass finds the views and passes them to the protected constructor in a fixed order,
 * and the constructor stores each one in a final field. Callers obtain an instance through
 * inflate, which calls inflateInternal with the fragment_debug layout and casts the result to this
 * type. The class binds no data of its own; it only gives typed access to the views.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView;
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftRoomLevelColumnLayout;
import com.pelridor.selnerex.ui.reusable.ScrollNumericTextView;
import com.pelridor.selnerex.ui.widget.ComingMsgView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;
import com.pelridor.selnerex.ui.widget.StackLayout;
import com.pelridor.selnerex.ui.widget.VoiceProgressView;
import com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout;
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView;
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView;
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;
import com.pelridor.xchat_framework.widget.tag.RtlFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Being abstract, it is never built directly; the subclass that inflateInternal creates supplies
 * the views.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDebugBinding extends ViewDataBinding {

  /**
   * The 46 buttons are numbered in constructor-parameter order, with widget fields placed between
   * them. Adjacent parameters share the AppCompatButton type, so swapping two arguments still
   * compiles and wires the wrong view.
   */
  @NonNull
  public final AppCompatButton debugButton1;

  @NonNull
  public final AppCompatButton debugButton2;

  @NonNull
  public final BlindBoxGiftEffectView blindBoxGiftEffectView;

  @NonNull
  public final ChatMessageBubbleLayout chatMessageBubbleLayout;

  /**
   * First of two AppCompatTextView fields; the other, debugTextView2, comes after debugButton19 in
   * parameter order.
   */
  @NonNull
  public final AppCompatTextView debugTextView1;

  @NonNull
  public final AppCompatButton debugButton3;

  @NonNull
  public final AppCompatButton debugButton4;

  @NonNull
  public final ComingMsgView comingMsgView;

  @NonNull
  public final AppCompatButton debugButton5;

  @NonNull
  public final CoupleIntimacyValueStarLayout coupleIntimacyValueStarLayout;

  @NonNull
  public final AppCompatButton debugButton6;

  @NonNull
  public final AppCompatButton debugButton7;

  @NonNull
  public final AppCompatButton debugButton8;

  /**
   * RtlFlowLayout and the later viewPager field come from the xchat_framework widget package
   * rather than the ui package.
   */
  @NonNull
  public final RtlFlowLayout rtlFlowLayout;

  @NonNull
  public final AppCompatButton debugButton9;

  @NonNull
  public final AppCompatButton debugButton10;

  @NonNull
  public final AppCompatButton debugButton11;

  @NonNull
  public final AppCompatButton debugButton12;

  @NonNull
  public final AppCompatButton debugButton13;

  @NonNull
  public final FloatingEffectView floatingEffectView;

  @NonNull
  public final FullServiceBannerView fullServiceBannerView;

  @NonNull
  public final AppCompatButton debugButton14;

  @NonNull
  public final AppCompatButton debugButton15;

  @NonNull
  public final AppCompatButton debugButton16;

  @NonNull
  public final AppCompatButton debugButton17;

  @NonNull
  public final AppCompatButton debugButton18;

  @NonNull
  public final AppCompatButton debugButton19;

  @NonNull
  public final AppCompatTextView debugTextView2;

  @NonNull
  public final AppCompatButton debugButton20;

  @NonNull
  public final AppCompatButton debugButton21;

  @NonNull
  public final AppCompatButton debugButton22;

  @NonNull
  public final AppCompatButton debugButton23;

  @NonNull
  public final GiftRoomLevelColumnLayout giftRoomLevelColumnLayout;

  @NonNull
  public final AppCompatButton debugButton24;

  @NonNull
  public final LuckyGiftComboHitFloatView luckyGiftComboHitFloatView;

  @NonNull
  public final AppCompatButton debugButton25;

  /**
   * The binding only stores this MagicIndicator; any navigator must be attached by the calling
   * code.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatButton debugButton26;

  @NonNull
  public final MicrophoneSeatsView microphoneSeatsView;

  @NonNull
  public final AppCompatButton debugButton27;

  @NonNull
  public final AppCompatButton debugButton28;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton debugButton29;

  @NonNull
  public final AppCompatButton debugButton30;

  @NonNull
  public final AppCompatButton debugButton31;

  @NonNull
  public final AppCompatButton debugButton32;

  @NonNull
  public final AppCompatButton debugButton33;

  @NonNull
  public final AppCompatButton debugButton34;

  @NonNull
  public final AppCompatButton debugButton35;

  @NonNull
  public final AppCompatButton debugButton36;

  @NonNull
  public final AppCompatButton debugButton37;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScrollNumericTextView scrollNumericTextView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatButton debugButton38;

  /**
   * The binding neither starts nor stops the shimmer; that is left to whatever code uses this
   * field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatButton debugButton39;

  @NonNull
  public final AppCompatButton debugButton40;

  @NonNull
  public final AppCompatButton debugButton41;

  @NonNull
  public final AppCompatButton debugButton42;

  @NonNull
  public final SongProgressSeekBarView songProgressSeekBarView;

  @NonNull
  public final StackLayout stackLayout;

  @NonNull
  public final AppCompatButton debugButton43;

  @NonNull
  public final AppCompatButton debugButton44;

  @NonNull
  public final AppCompatButton debugButton45;

  @NonNull
  public final AppCompatButton debugButton46;

  @NonNull
  public final VoiceProgressView voiceProgressView;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A ViewStubProxy, not a view: the stubbed layout is inflated only on demand, so before that its
   * getRoot and getBinding return null and isInflated is false.
   */
  @NonNull
  public final ViewStubProxy viewStubProxy;

  /**
   * Takes the root and the observed-field count for the base class, then all 70 references in
   * field order; the caller must pass each view in its matching slot.
   */
  protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatButton debugButton1, AppCompatButton debugButton2,
                                 BlindBoxGiftEffectView blindBoxGiftEffectView,
                                 ChatMessageBubbleLayout chatMessageBubbleLayout,
                                 AppCompatTextView debugTextView1, AppCompatButton debugButton3,
                                 AppCompatButton debugButton4, ComingMsgView comingMsgView,
                                 AppCompatButton debugButton5,
                                 CoupleIntimacyValueStarLayout coupleIntimacyValueStarLayout,
                                 AppCompatButton debugButton6, AppCompatButton debugButton7,
                                 AppCompatButton debugButton8, RtlFlowLayout rtlFlowLayout,
                                 AppCompatButton debugButton9, AppCompatButton debugButton10,
                                 AppCompatButton debugButton11, AppCompatButton debugButton12,
                                 AppCompatButton debugButton13, FloatingEffectView floatingEffectView,
                                 FullServiceBannerView fullServiceBannerView,
                                 AppCompatButton debugButton14, AppCompatButton debugButton15,
                                 AppCompatButton debugButton16, AppCompatButton debugButton17,
                                 AppCompatButton debugButton18, AppCompatButton debugButton19,
                                 AppCompatTextView debugTextView2, AppCompatButton debugButton20,
                                 AppCompatButton debugButton21, AppCompatButton debugButton22,
                                 AppCompatButton debugButton23,
                                 GiftRoomLevelColumnLayout giftRoomLevelColumnLayout,
                                 AppCompatButton debugButton24,
                                 LuckyGiftComboHitFloatView luckyGiftComboHitFloatView,
                                 AppCompatButton debugButton25, MagicIndicator magicIndicator,
                                 AppCompatButton debugButton26, MicrophoneSeatsView microphoneSeatsView,
                                 AppCompatButton debugButton27, AppCompatButton debugButton28,
                                 ProgressBar progressBar, AppCompatButton debugButton29,
                                 AppCompatButton debugButton30, AppCompatButton debugButton31,
                                 AppCompatButton debugButton32, AppCompatButton debugButton33,
                                 AppCompatButton debugButton34, AppCompatButton debugButton35,
                                 AppCompatButton debugButton36, AppCompatButton debugButton37,
                                 FrameLayout frameLayout, ScrollNumericTextView scrollNumericTextView,
                                 AppCompatSeekBar seekBar, AppCompatButton debugButton38,
                                 ShimmerFrameLayout shimmerFrameLayout, AppCompatButton debugButton39,
                                 AppCompatButton debugButton40, AppCompatButton debugButton41,
                                 AppCompatButton debugButton42,
                                 SongProgressSeekBarView songProgressSeekBarView,
                                 StackLayout stackLayout, AppCompatButton debugButton43,
                                 AppCompatButton debugButton44, AppCompatButton debugButton45,
                                 AppCompatButton debugButton46, VoiceProgressView voiceProgressView,
                                 RtlViewPager viewPager, RelativeLayout relativeLayout,
                                 ViewStubProxy viewStubProxy) {
    // The base constructor records the component, root and field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);

    // Each final field is assigned exactly once here, and the assignments follow the parameter
    // list.
    this.debugButton1 = debugButton1;
    this.debugButton2 = debugButton2;
    this.blindBoxGiftEffectView = blindBoxGiftEffectView;
    this.chatMessageBubbleLayout = chatMessageBubbleLayout;
    this.debugTextView1 = debugTextView1;
    this.debugButton3 = debugButton3;
    this.debugButton4 = debugButton4;
    this.comingMsgView = comingMsgView;
    this.debugButton5 = debugButton5;
    this.coupleIntimacyValueStarLayout = coupleIntimacyValueStarLayout;
    this.debugButton6 = debugButton6;
    this.debugButton7 = debugButton7;
    this.debugButton8 = debugButton8;
    this.rtlFlowLayout = rtlFlowLayout;
    this.debugButton9 = debugButton9;
    this.debugButton10 = debugButton10;
    this.debugButton11 = debugButton11;
    this.debugButton12 = debugButton12;
    this.debugButton13 = debugButton13;
    this.floatingEffectView = floatingEffectView;
    this.fullServiceBannerView = fullServiceBannerView;
    this.debugButton14 = debugButton14;
    this.debugButton15 = debugButton15;
    this.debugButton16 = debugButton16;
    this.debugButton17 = debugButton17;
    this.debugButton18 = debugButton18;
    this.debugButton19 = debugButton19;
    this.debugTextView2 = debugTextView2;
    this.debugButton20 = debugButton20;
    this.debugButton21 = debugButton21;
    this.debugButton22 = debugButton22;
    this.debugButton23 = debugButton23;
    this.giftRoomLevelColumnLayout = giftRoomLevelColumnLayout;
    this.debugButton24 = debugButton24;
    this.luckyGiftComboHitFloatView = luckyGiftComboHitFloatView;
    this.debugButton25 = debugButton25;
    this.magicIndicator = magicIndicator;
    this.debugButton26 = debugButton26;
    this.microphoneSeatsView = microphoneSeatsView;
    this.debugButton27 = debugButton27;
    this.debugButton28 = debugButton28;
    this.progressBar = progressBar;
    this.debugButton29 = debugButton29;
    this.debugButton30 = debugButton30;
    this.debugButton31 = debugButton31;
    this.debugButton32 = debugButton32;
    this.debugButton33 = debugButton33;
    this.debugButton34 = debugButton34;
    this.debugButton35 = debugButton35;
    this.debugButton36 = debugButton36;
    this.debugButton37 = debugButton37;
    this.frameLayout = frameLayout;
    this.scrollNumericTextView = scrollNumericTextView;
    this.seekBar = seekBar;
    this.debugButton38 = debugButton38;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.debugButton39 = debugButton39;
    this.debugButton40 = debugButton40;
    this.debugButton41 = debugButton41;
    this.debugButton42 = debugButton42;
    this.songProgressSeekBarView = songProgressSeekBarView;
    this.stackLayout = stackLayout;
    this.debugButton43 = debugButton43;
    this.debugButton44 = debugButton44;
    this.debugButton45 = debugButton45;
    this.debugButton46 = debugButton46;
    this.voiceProgressView = voiceProgressView;
    this.viewPager = viewPager;
    this.relativeLayout = relativeLayout;
    this.viewStubProxy = viewStubProxy;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one has been set.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout_ attributes on the root are not
   * applied, and the caller must add the returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast succeeds only when the binding created for fragment_debug extends this class.
    return (FragmentDebugBinding)inflateInternal(inflater,
        com.pelridor.selnerex.R.layout.fragment_debug, null, false, component);
  }
}
