/*
 * Holds typed references to every view in the fragment_debug layout: forty-six numbered
 * AppCompatButton fields, two AppCompatTextView fields, a view stub proxy and a set of custom and
 * library widgets. Both inflate overloads end in inflateInternal, which inflates the layout
 * without a parent and casts the result to this type. A subclass fills every final field through
 * the protected constructor. That constructor's long parameter list follows its own order rather
 * than the order of the field declarations, so positions there cannot be read off the field list.
 */
package app.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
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
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;
import com.pelridor.xchat_framework.widget.tag.RtlFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDebugBinding extends ViewDataBinding {

  /**
   * debugButton1 to debugButton46 are numbered by declaration, not by constructor position: the
   * constructor takes debugButton1 and debugButton2 first, then three other views, so debugButton3
   * is its sixth view argument. Any change must keep each field tied to the same layout view.
   */
  @NonNull
  public final AppCompatButton debugButton1;

  @NonNull
  public final AppCompatButton debugButton2;

  @NonNull
  public final AppCompatButton debugButton3;

  @NonNull
  public final AppCompatButton debugButton4;

  @NonNull
  public final AppCompatButton debugButton5;

  @NonNull
  public final AppCompatButton debugButton6;

  @NonNull
  public final AppCompatButton debugButton7;

  @NonNull
  public final AppCompatButton debugButton8;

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
  public final AppCompatButton debugButton20;

  @NonNull
  public final AppCompatButton debugButton21;

  @NonNull
  public final AppCompatButton debugButton22;

  @NonNull
  public final AppCompatButton debugButton23;

  @NonNull
  public final AppCompatButton debugButton24;

  @NonNull
  public final AppCompatButton debugButton25;

  @NonNull
  public final AppCompatButton debugButton26;

  @NonNull
  public final AppCompatButton debugButton27;

  @NonNull
  public final AppCompatButton debugButton28;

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
  public final AppCompatButton debugButton38;

  @NonNull
  public final AppCompatButton debugButton39;

  @NonNull
  public final AppCompatButton debugButton40;

  @NonNull
  public final AppCompatButton debugButton41;

  @NonNull
  public final AppCompatButton debugButton42;

  @NonNull
  public final AppCompatButton debugButton43;

  @NonNull
  public final AppCompatButton debugButton44;

  @NonNull
  public final AppCompatButton debugButton45;

  @NonNull
  public final AppCompatButton debugButton46;

  /**
   * Arrives as the fifth view argument, between chatMessageBubbleLayout and debugButton3.
   */
  @NonNull
  public final AppCompatTextView debugTextView;

  /**
   * Declared among the leading fields but received as the very last constructor argument. As a
   * ViewStubProxy it holds the stub until inflation, and reading its binding before then yields
   * null.
   */
  @NonNull
  public final ViewStubProxy dataBindingRef;

  /**
   * Received between debugButton37 and scrollNumericTextView.
   */
  @NonNull
  public final FrameLayout debugFrameLayout;

  /**
   * blindBoxEffectView and chatMessageBubbleLayout are the third and fourth view arguments, ahead
   * of debugButton3.
   */
  @NonNull
  public final BlindBoxGiftEffectView blindBoxEffectView;

  @NonNull
  public final ChatMessageBubbleLayout chatMessageBubbleLayout;

  /**
   * seekBar is the stock AppCompatSeekBar, and songProgressSeekBarView, declared next, is a
   * separate custom widget. The two arrive apart in the constructor: seekBar just before
   * debugButton38, the song view just after debugButton42.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SongProgressSeekBarView songProgressSeekBarView;

  @NonNull
  public final StackLayout stackLayout;

  /**
   * titleTextView arrives between debugButton20 and debugButton21, far from debugTextView in the
   * parameter list.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final LuckyGiftComboHitFloatView luckyGiftComboHitFloatView;

  /**
   * The framework ProgressBar rather than an AppCompat type like the buttons; it arrives between
   * debugButton29 and debugButton30.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComingMsgView comingMsgView;

  @NonNull
  public final ScrollNumericTextView scrollNumericTextView;

  @NonNull
  public final FloatingEffectView floatingEffectView;

  /**
   * lottieAnimationView and luckyGiftComboHitFloatView arrive together between debugButton24 and
   * debugButton25.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RtlFlowLayout rtlFlowLayout;

  @NonNull
  public final RtlViewPager rtlViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Received right after debugButton6, not beside the other custom widgets.
   */
  @NonNull
  public final CoupleIntimacyValueStarLayout coupleIntimacyStarLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * relativeLayout is the second-to-last argument and rtlViewPager the one before it, both after
   * voiceProgressView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FullServiceBannerView fullServiceBannerView;

  @NonNull
  public final VoiceProgressView voiceProgressView;

  /**
   * Declared last but received right after debugButton23.
   */
  @NonNull
  public final GiftRoomLevelColumnLayout giftRoomLevelColumnLayout;

  /**
   * _bindingComponent and _root go straight to ViewDataBinding, and _localFieldCount is the number
   * of observable fields the subclass watches. View arguments must be passed in exactly this
   * order. Because many neighbours share the AppCompatButton type, swapping two buttons still
   * compiles but stores the wrong view in each field.
   */
  protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton debugButton1, AppCompatButton debugButton2,
      BlindBoxGiftEffectView blindBoxEffectView, ChatMessageBubbleLayout chatMessageBubbleLayout,
      AppCompatTextView debugTextView, AppCompatButton debugButton3, AppCompatButton debugButton4,
      AppCompatButton debugButton5, ComingMsgView comingMsgView, AppCompatButton debugButton6,
      CoupleIntimacyValueStarLayout coupleIntimacyStarLayout, AppCompatButton debugButton7,
      AppCompatButton debugButton8, AppCompatButton debugButton9, RtlFlowLayout rtlFlowLayout,
      AppCompatButton debugButton10, AppCompatButton debugButton11, AppCompatButton debugButton12,
      AppCompatButton debugButton13, AppCompatButton debugButton14,
      FloatingEffectView floatingEffectView, FullServiceBannerView fullServiceBannerView,
      AppCompatButton debugButton15, AppCompatButton debugButton16, AppCompatButton debugButton17,
      AppCompatButton debugButton18, AppCompatButton debugButton19, AppCompatButton debugButton20,
      AppCompatTextView titleTextView, AppCompatButton debugButton21, AppCompatButton debugButton22,
      AppCompatButton debugButton23, GiftRoomLevelColumnLayout giftRoomLevelColumnLayout,
      AppCompatButton debugButton24, LottieAnimationView lottieAnimationView,
      LuckyGiftComboHitFloatView luckyGiftComboHitFloatView, AppCompatButton debugButton25,
      MagicIndicator magicIndicator, AppCompatButton debugButton26, AppCompatButton debugButton27,
      AppCompatButton debugButton28, AppCompatButton debugButton29, ProgressBar progressBar,
      AppCompatButton debugButton30, AppCompatButton debugButton31, AppCompatButton debugButton32,
      AppCompatButton debugButton33, AppCompatButton debugButton34, AppCompatButton debugButton35,
      AppCompatButton debugButton36, AppCompatButton debugButton37, FrameLayout debugFrameLayout,
      ScrollNumericTextView scrollNumericTextView, AppCompatSeekBar seekBar,
      AppCompatButton debugButton38, ShimmerFrameLayout shimmerFrameLayout,
      AppCompatButton debugButton39, AppCompatButton debugButton40, AppCompatButton debugButton41,
      AppCompatButton debugButton42, SongProgressSeekBarView songProgressSeekBarView,
      StackLayout stackLayout, AppCompatButton debugButton43, AppCompatButton debugButton44,
      AppCompatButton debugButton45, AppCompatButton debugButton46,
      VoiceProgressView voiceProgressView, RtlViewPager rtlViewPager, RelativeLayout relativeLayout,
      ViewStubProxy dataBindingRef) {
    // The base constructor records the component and root and sizes its field-listener storage
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow field declaration order rather than parameter order; each field is final,
    // so this is the one place it is set.
    this.debugButton1 = debugButton1;
    this.debugButton2 = debugButton2;
    this.debugButton3 = debugButton3;
    this.debugButton4 = debugButton4;
    this.debugButton5 = debugButton5;
    this.debugButton6 = debugButton6;
    this.debugButton7 = debugButton7;
    this.debugButton8 = debugButton8;
    this.debugButton9 = debugButton9;
    this.debugButton10 = debugButton10;
    this.debugButton11 = debugButton11;
    this.debugButton12 = debugButton12;
    this.debugButton13 = debugButton13;
    this.debugButton14 = debugButton14;
    this.debugButton15 = debugButton15;
    this.debugButton16 = debugButton16;
    this.debugButton17 = debugButton17;
    this.debugButton18 = debugButton18;
    this.debugButton19 = debugButton19;
    this.debugButton20 = debugButton20;
    this.debugButton21 = debugButton21;
    this.debugButton22 = debugButton22;
    this.debugButton23 = debugButton23;
    this.debugButton24 = debugButton24;
    this.debugButton25 = debugButton25;
    this.debugButton26 = debugButton26;
    this.debugButton27 = debugButton27;
    this.debugButton28 = debugButton28;
    this.debugButton29 = debugButton29;
    this.debugButton30 = debugButton30;
    this.debugButton31 = debugButton31;
    this.debugButton32 = debugButton32;
    this.debugButton33 = debugButton33;
    this.debugButton34 = debugButton34;
    this.debugButton35 = debugButton35;
    this.debugButton36 = debugButton36;
    this.debugButton37 = debugButton37;
    this.debugButton38 = debugButton38;
    this.debugButton39 = debugButton39;
    this.debugButton40 = debugButton40;
    this.debugButton41 = debugButton41;
    this.debugButton42 = debugButton42;
    this.debugButton43 = debugButton43;
    this.debugButton44 = debugButton44;
    this.debugButton45 = debugButton45;
    this.debugButton46 = debugButton46;
    this.debugTextView = debugTextView;
    this.dataBindingRef = dataBindingRef;
    this.debugFrameLayout = debugFrameLayout;
    this.blindBoxEffectView = blindBoxEffectView;
    this.chatMessageBubbleLayout = chatMessageBubbleLayout;
    this.seekBar = seekBar;
    this.songProgressSeekBarView = songProgressSeekBarView;
    this.stackLayout = stackLayout;
    this.titleTextView = titleTextView;
    this.luckyGiftComboHitFloatView = luckyGiftComboHitFloatView;
    this.progressBar = progressBar;
    this.comingMsgView = comingMsgView;
    this.scrollNumericTextView = scrollNumericTextView;
    this.floatingEffectView = floatingEffectView;
    this.lottieAnimationView = lottieAnimationView;
    this.rtlFlowLayout = rtlFlowLayout;
    this.rtlViewPager = rtlViewPager;
    this.magicIndicator = magicIndicator;
    this.coupleIntimacyStarLayout = coupleIntimacyStarLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.relativeLayout = relativeLayout;
    this.fullServiceBannerView = fullServiceBannerView;
    this.voiceProgressView = voiceProgressView;
    this.giftRoomLevelColumnLayout = giftRoomLevelColumnLayout;
  }

  /**
   * Convenience overload using the default component from DataBindingUtil, which is null unless
   * one was set.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_debug with no parent and attachToRoot false, so the caller attaches the
    // returned root. Root layout attributes that need a parent's LayoutParams are not applied. The
    // cast succeeds only if the runtime's binding for this layout extends FragmentDebugBinding;
    // otherwise it throws ClassCastException.
    return ((FragmentDebugBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug, null, false, component));
  }
}
