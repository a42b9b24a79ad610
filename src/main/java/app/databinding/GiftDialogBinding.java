/*
 * Concrete binding for the gift panel layout: it finds the panel's views once at construction and
 * passes them, cast to their widget types, to the BottomGiftBinding constructor. No variables or
 * observable fields are bound, so the whole binding state is one dirty-flag word. invalidateAll
 * marks it dirty and asks for a rebind, executeBindings only clears it, and hasPendingBindings
 * reports whether it is nonzero, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class GiftDialogBinding extends BottomGiftBinding {
  /**
   * No included layouts, so mapBindings has no include slots to fill.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to bindings slots 1 to 39. Slot 0 is the root LinearLayoutCompat, which needs no
   * ID.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gift_introduce_tips_container, 1);
    sViewsWithIds.put(R.id.weekStarGiftLabelView, 2);
    sViewsWithIds.put(R.id.gift_activity_view, 3);
    sViewsWithIds.put(R.id.blind_box_gift_tips_view, 4);
    sViewsWithIds.put(R.id.couple_gift_tips_view, 5);
    sViewsWithIds.put(R.id.constellation_container, 6);
    sViewsWithIds.put(R.id.constellation_tips_text_view, 7);
    sViewsWithIds.put(R.id.constellation_select_image_view, 8);
    sViewsWithIds.put(R.id.luckyGiftTipsView, 9);
    sViewsWithIds.put(R.id.gift_activity_detail_tips_view, 10);
    sViewsWithIds.put(R.id.gift_weekly_star_tips_view, 11);
    sViewsWithIds.put(R.id.advanced_gift_progress_tips_view, 12);
    sViewsWithIds.put(R.id.first_recharge_top_image_view, 13);
    sViewsWithIds.put(R.id.starLightGiftTipsView, 14);
    sViewsWithIds.put(R.id.gift_market_header_menu_container, 15);
    sViewsWithIds.put(R.id.tv_header_tip, 16);
    sViewsWithIds.put(R.id.all_member_text_view, 17);
    sViewsWithIds.put(R.id.gift_receiver_recycler_view, 18);
    sViewsWithIds.put(R.id.gift_receiver_range_option_menu_image_view, 19);
    sViewsWithIds.put(R.id.gift_panel_sub_column_layout, 20);
    sViewsWithIds.put(R.id.line, 21);
    sViewsWithIds.put(R.id.gift_category_recycler_view, 22);
    sViewsWithIds.put(R.id.view_divider, 23);
    sViewsWithIds.put(R.id.gift_bag_button, 24);
    sViewsWithIds.put(R.id.has_refresh_view, 25);
    sViewsWithIds.put(R.id.line_belove_gift_type, 26);
    sViewsWithIds.put(R.id.gift_purchasable_view, 27);
    sViewsWithIds.put(R.id.content_loading_progress_bar, 28);
    sViewsWithIds.put(R.id.line2, 29);
    sViewsWithIds.put(R.id.gift_dialog_footer, 30);
    sViewsWithIds.put(R.id.balance_text_view, 31);
    sViewsWithIds.put(R.id.gift_number_text_view, 32);
    sViewsWithIds.put(R.id.send_text_view, 33);
    sViewsWithIds.put(R.id.guide_package_container, 34);
    sViewsWithIds.put(R.id.guide_bottom_image_view, 35);
    sViewsWithIds.put(R.id.guide_package_body_container, 36);
    sViewsWithIds.put(R.id.finish_guide_button, 37);
    sViewsWithIds.put(R.id.gift_send_type_view, 38);
    sViewsWithIds.put(R.id.dismiss_area_view, 39);
  }

  /**
   * mapBindings walks the tree under root once and puts each view whose ID is in the table into
   * its slot of the array; a table entry whose view is absent leaves that slot null, and the cast
   * below passes the null on.
   */
  public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 slots: the root plus 39 mapped views. A view added to the table needs this count raised,
    // or its slot lies past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  /**
   * The arguments follow the superclass constructor's order, not slot order, so each cast must
   * name the slot of the matching view: the balance counter is slot 31 from
   * R.id.balance_text_view, while the root from slot 0 comes late in the list. A wrong slot throws
   * ClassCastException or binds the wrong view. The 0 local field count matches onFieldChange
   * observing nothing.
   */
  private GiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelridor.selnerex.ui.pay.view.AdvancedGiftTipsView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (com.pelridor.selnerex.ui.reusable.CoinAmountAnimatedTextView) bindings[31]
        , (com.pelridor.selnerex.ui.pay.view.BlindBoxGiftTipsView) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar) bindings[28]
        , (com.pelridor.selnerex.ui.pay.view.CoupleGiftTipsView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[37]
        , (com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView) bindings[13]
        , (com.pelridor.selnerex.ui.pay.view.GiftActivityDetailTipsView) bindings[10]
        , (com.pelridor.selnerex.ui.pay.view.GiftActivityView) bindings[3]
        , (android.widget.FrameLayout) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout) bindings[20]
        , (com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftPurchasableView) bindings[27]
        , (android.widget.ImageView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.pelridor.selnerex.ui.pay.view.GiftWeeklyStarTipsView) bindings[11]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[26]
        , (com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (com.pelridor.selnerex.ui.pay.purchasegiftlist.StarLightGiftTipsView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.view.View) bindings[23]
        , (com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview.WeekStarGiftLabelView) bindings[2]
        , (com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner) bindings[38]
        , (android.view.View) bindings[39]
        );
    tabLayout.setTag(null);
    // setRootTag records this binding on the root view; invalidateAll runs last so the first
    // rebind comes only after every field is assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings write under, so another
    // thread sees the latest value.
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable ID without storing anything; this binding keeps no variable
    // fields.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so assigning 1 instead of OR-ing loses nothing.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flags without touching any view, since no expressions are bound;
        // hasPendingBindings then returns false until invalidateAll runs again.
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
