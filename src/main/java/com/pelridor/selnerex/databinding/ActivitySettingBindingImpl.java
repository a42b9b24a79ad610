/*
 * Concrete binding for the activity_setting layout. A static table maps each view id to a slot
 * number. At construction, mapBindings walks the inflated tree into an array of that many slots,
 * and the views are cast and handed to ActivitySettingBinding by position. The layout has no
 * variables or observed fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single flag and never writes to any view.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids; values are slots in the array mapBindings returns. Slot 0 holds the root,
    // so ids run from 1 to 31. For example, R.id.btn_login_out maps to 31, and bindings[31]
    // becomes logoutButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_account, 3);
    sViewsWithIds.put(R.id.tv_language, 4);
    sViewsWithIds.put(R.id.tv_black_list, 5);
    sViewsWithIds.put(R.id.tv_message_setting, 6);
    sViewsWithIds.put(R.id.tv_special_effects_setting, 7);
    sViewsWithIds.put(R.id.rank_list_incognito_image_view, 8);
    sViewsWithIds.put(R.id.incognito_enter_party_room_image_view, 9);
    sViewsWithIds.put(R.id.new_guide_layout, 10);
    sViewsWithIds.put(R.id.title_text_view, 11);
    sViewsWithIds.put(R.id.explain_image_view, 12);
    sViewsWithIds.put(R.id.iv_new_guide_switch, 13);
    sViewsWithIds.put(R.id.tv_help, 14);
    sViewsWithIds.put(R.id.rly_contact_us, 15);
    sViewsWithIds.put(R.id.rly_help, 16);
    sViewsWithIds.put(R.id.rly_update, 17);
    sViewsWithIds.put(R.id.setting_right, 18);
    sViewsWithIds.put(R.id.about_us_tips_dot_view, 19);
    sViewsWithIds.put(R.id.rly_clear, 20);
    sViewsWithIds.put(R.id.setting_clear, 21);
    sViewsWithIds.put(R.id.rly_blacklist, 22);
    sViewsWithIds.put(R.id.setting_blacklist, 23);
    sViewsWithIds.put(R.id.rly_check, 24);
    sViewsWithIds.put(R.id.versions, 25);
    sViewsWithIds.put(R.id.rly_greement, 26);
    sViewsWithIds.put(R.id.rly_refund_policy, 27);
    sViewsWithIds.put(R.id.rly_user_privacy_protocol, 28);
    sViewsWithIds.put(R.id.rly_lab, 29);
    sViewsWithIds.put(R.id.lab_right, 30);
    sViewsWithIds.put(R.id.btn_login_out, 31);
  }

  @NonNull
  private final ScrollView mRootScrollView;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the array size: the root in slot 0 plus the 31 mapped ids. A new mapped view needs a
    // new slot here and in sViewsWithIds, or its index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the sViewsWithIds slot of the view meant for that constructor
    // position. The 0 says no observable fields are tracked, consistent with onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (android.widget.ImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        );
    // Slot 0 is the layout's root; if the root element in the layout stops being a ScrollView,
    // this cast throws ClassCastException.
    this.mRootScrollView = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag, which the binding lookup reads while mapping, once it is no longer
    // needed.
    this.mRootScrollView.setTag(null);
    // Attaches this binding to the root view so it can later be fetched back from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flags may be touched from more than one thread, so writes and reads happen under this
    // object's lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after leaving the lock; it only schedules executeBindings and does not run it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1L, counts as a pending pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; every variableId is reported as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag; there are no expressions to apply to views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
