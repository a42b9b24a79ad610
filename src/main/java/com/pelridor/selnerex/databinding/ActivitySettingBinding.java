/*
 * Holds direct, typed references to the views of the activity_setting layout so callers can reach
 * them without findViewById. Each field is final and set once in the constructor. The views are
 * passed in positionally by a subclass such as ActivitySettingBindingImpl, which finds them in the
 * inflated tree by id. The static inflate methods build the view tree and return the binding the
 * data-binding library creates for that layout, with the root view not yet attached to any parent.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View aboutUsTipsDotView;

  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final ImageView explainImageView;

  @NonNull
  public final AppCompatImageView incognitoEnterPartyRoomImageView;

  /**
   * Filled from the view with id iv_new_guide_switch (slot 13), not from an id matching this field
   * name.
   */
  @NonNull
  public final ImageView newGuideSwitchImageView;

  @NonNull
  public final ImageView labRightImageView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout newGuideLayout;

  @NonNull
  public final AppCompatImageView rankListIncognitoImageView;

  @NonNull
  public final RelativeLayout rlyBlacklist;

  @NonNull
  public final RelativeLayout rlyCheck;

  @NonNull
  public final RelativeLayout rlyClear;

  @NonNull
  public final RelativeLayout rlyContactUs;

  /**
   * Filled from the view with id rly_greement (slot 26); a search for the field name in the layout
   * will not find it.
   */
  @NonNull
  public final RelativeLayout rlyAgreement;

  @NonNull
  public final RelativeLayout rlyHelp;

  @NonNull
  public final RelativeLayout rlyLab;

  @NonNull
  public final RelativeLayout rlyRefundPolicy;

  @NonNull
  public final RelativeLayout rlyUpdate;

  @NonNull
  public final RelativeLayout rlyUserPrivacyProtocol;

  @NonNull
  public final ImageView settingBlacklistImageView;

  @NonNull
  public final ImageView settingClearImageView;

  /**
   * Filled from the view with id setting_right (slot 18).
   */
  @NonNull
  public final ImageView settingRightImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvBlackList;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvMessageSetting;

  @NonNull
  public final AppCompatTextView tvSpecialEffectsSetting;

  @NonNull
  public final AppCompatTextView versions;

  /**
   * Parameters are matched by position, not name: the subclass passes its bindings-array entries
   * in exactly this order. Many neighbours share a type (for example the eleven RelativeLayouts),
   * so swapping two of them still compiles but wires the wrong view into a field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutUsTipsDotView, AppCompatTextView logoutButton, ImageView explainImageView,
      AppCompatImageView incognitoEnterPartyRoomImageView, ImageView newGuideSwitchImageView,
      ImageView labRightImageView, LinearLayout ll, RelativeLayout newGuideLayout,
      AppCompatImageView rankListIncognitoImageView, RelativeLayout rlyBlacklist,
      RelativeLayout rlyCheck, RelativeLayout rlyClear, RelativeLayout rlyContactUs,
      RelativeLayout rlyAgreement, RelativeLayout rlyHelp, RelativeLayout rlyLab,
      RelativeLayout rlyRefundPolicy, RelativeLayout rlyUpdate,
      RelativeLayout rlyUserPrivacyProtocol, ImageView settingBlacklistImageView,
      ImageView settingClearImageView, ImageView settingRightImageView,
      AppCompatTextView titleTextView, AppToolBar toolbar, AppCompatTextView tvAccount,
      AppCompatTextView tvBlackList, AppCompatTextView tvHelp, AppCompatTextView tvLanguage,
      AppCompatTextView tvMessageSetting, AppCompatTextView tvSpecialEffectsSetting,
      AppCompatTextView versions) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ActivitySettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsTipsDotView = aboutUsTipsDotView;
    this.logoutButton = logoutButton;
    this.explainImageView = explainImageView;
    this.incognitoEnterPartyRoomImageView = incognitoEnterPartyRoomImageView;
    this.newGuideSwitchImageView = newGuideSwitchImageView;
    this.labRightImageView = labRightImageView;
    this.ll = ll;
    this.newGuideLayout = newGuideLayout;
    this.rankListIncognitoImageView = rankListIncognitoImageView;
    this.rlyBlacklist = rlyBlacklist;
    this.rlyCheck = rlyCheck;
    this.rlyClear = rlyClear;
    this.rlyContactUs = rlyContactUs;
    this.rlyAgreement = rlyAgreement;
    this.rlyHelp = rlyHelp;
    this.rlyLab = rlyLab;
    this.rlyRefundPolicy = rlyRefundPolicy;
    this.rlyUpdate = rlyUpdate;
    this.rlyUserPrivacyProtocol = rlyUserPrivacyProtocol;
    this.settingBlacklistImageView = settingBlacklistImageView;
    this.settingClearImageView = settingClearImageView;
    this.settingRightImageView = settingRightImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvBlackList = tvBlackList;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvMessageSetting = tvMessageSetting;
    this.tvSpecialEffectsSetting = tvSpecialEffectsSetting;
    this.versions = versions;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the process-wide default binding component, so
    // most callers never pass one themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is
    // detached and the caller must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
