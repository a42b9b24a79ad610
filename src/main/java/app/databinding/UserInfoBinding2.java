/*
 * Concrete binding with no variables. mapBindings gathers the root and forty-one views found by id
 * into a forty-two-slot array, the private constructor casts each slot to its widget class in the
 * superclass parameter order, and clCouple's tag is cleared before the binding is stored on root.
 * The only state is dirtyFlags, guarded by the object's lock: the constructor's invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without touching any view. So every view
 * update comes from code outside this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.CoupleRoomSVGEffectLayout;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.MedalSquareListView;
import com.pelridor.selnerex.ui.homepartyroom.vipmic.VipMicRuleEntranceView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout;
import com.pelridor.selnerex.ui.user.userinfo.view.UserRoleView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public class UserInfoBinding2 extends DialogUserInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id table for slots 1 to 41, filled once by the static block. A view's slot number decides
     * which argument position of the super call it lands in, so changing a slot number without
     * editing the casts passes views into the wrong fields or fails a cast.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets all bits, so the binding counts as pending from creation, even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.top_anchor_line_view, 1);
        viewsWithIds.put(R.id.vip_bg_image_view, 2);
        viewsWithIds.put(R.id.body_container, 3);
        viewsWithIds.put(R.id.wing_image_view, 4);
        viewsWithIds.put(R.id.ll_level_name, 5);
        viewsWithIds.put(R.id.nick_text_view, 6);
        viewsWithIds.put(R.id.assistant_image_view, 7);
        viewsWithIds.put(R.id.user_basic_info_container, 8);
        viewsWithIds.put(R.id.selnerex_id_text_view, 9);
        viewsWithIds.put(R.id.country_text_view, 10);
        viewsWithIds.put(R.id.badges_container, 11);
        viewsWithIds.put(R.id.family_view, 12);
        viewsWithIds.put(R.id.user_gender_view, 13);
        viewsWithIds.put(R.id.level_view, 14);
        viewsWithIds.put(R.id.userRoleView, 15);
        viewsWithIds.put(R.id.user_couple_layout, 16);
        viewsWithIds.put(R.id.medal_square_list_view, 17);
        viewsWithIds.put(R.id.ll_follow_root, 18);
        viewsWithIds.put(R.id.follow_text_view, 19);
        viewsWithIds.put(R.id.at_text_view, 20);
        viewsWithIds.put(R.id.user_profile_text_view, 21);
        viewsWithIds.put(R.id.send_gifts_text_view, 22);
        viewsWithIds.put(R.id.ll_line, 23);
        viewsWithIds.put(R.id.user_menu_container, 24);
        viewsWithIds.put(R.id.take_user_to_mic_container, 25);
        viewsWithIds.put(R.id.take_user_to_mic_image_view, 26);
        viewsWithIds.put(R.id.mute_user_mic_container, 27);
        viewsWithIds.put(R.id.mute_user_mic_image_view, 28);
        viewsWithIds.put(R.id.setup_user_role_container, 29);
        viewsWithIds.put(R.id.block_user_container, 30);
        viewsWithIds.put(R.id.block_user_image_view, 31);
        viewsWithIds.put(R.id.kick_user_from_room_container, 32);
        viewsWithIds.put(R.id.level_title_image_view, 33);
        viewsWithIds.put(R.id.vipMicRuleEntranceView, 34);
        viewsWithIds.put(R.id.couple_room_svga_effect_layout, 35);
        viewsWithIds.put(R.id.vip_wind_container, 36);
        viewsWithIds.put(R.id.avatar_circle_image_view, 37);
        viewsWithIds.put(R.id.head_wear_image_view, 38);
        viewsWithIds.put(R.id.head_wear_svga_image_view, 39);
        viewsWithIds.put(R.id.report_image_view, 40);
        viewsWithIds.put(R.id.gift_wall_label_container, 41);
    }

    public UserInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // 42 slots hold indexes 0 to 41, so the count must stay above the highest slot number
        // whenever an id is added.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
    }

    private UserInfoBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 and 23 are passed as a plain View. Slot 0 has no id entry yet is cast to
        // ConstraintLayout, so it is filled from the layout's tags. A view absent from the layout
        // arrives as null, which each cast lets through.
        super(bindingComponent, root, 0, (ImageView) bindings[7],
                (AppCompatTextView) bindings[20], (RoundedImageView) bindings[37],
                (LinearLayout) bindings[11], (RelativeLayout) bindings[30],
                (ImageView) bindings[31],
                (RelativeLayout) bindings[3], (CountryIconTextView) bindings[10],
                (CoupleRoomSVGEffectLayout) bindings[35], (IDTextView) bindings[9],
                (FamilyView) bindings[12], (AppCompatTextView) bindings[19],
                (DrawableTextView) bindings[41], (ImageView) bindings[38],
                (SVGAImageView) bindings[39], (RelativeLayout) bindings[32],
                (ImageView) bindings[33], (LevelView) bindings[14],
                (ConstraintLayout) bindings[18],
                (LinearLayout) bindings[5], (View) bindings[23],
                (MedalSquareListView) bindings[17], (RelativeLayout) bindings[27],
                (ImageView) bindings[28], (VipExclusiveTextView) bindings[6],
                (ImageView) bindings[40], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[22],
                (RelativeLayout) bindings[29], (RelativeLayout) bindings[25],
                (ImageView) bindings[26], (View) bindings[1], (LinearLayout) bindings[8],
                (UserCoupleLayout) bindings[16], (UserGenderView) bindings[13],
                (LinearLayout) bindings[24], (AppCompatTextView) bindings[21],
                (UserRoleView) bindings[15], (AppCompatImageView) bindings[2],
                (VipMicRuleEntranceView) bindings[34], (RelativeLayout) bindings[36],
                (ImageView) bindings[4]);
        // clCouple is dereferenced, so its view must be present. After its tag is cleared,
        // setRootTag makes root the place the binding is looked up from, and invalidateAll then
        // schedules the first rebind.
        this.clCouple.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, either the initial -1 or the 1 set by invalidateAll, counts as
        // pending. Reading it under the lock pairs with the writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called outside the lock after the flag is already set, so an
        // executeBindings it triggers finds the flag at 1 and clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, so no value set here reaches a
        // view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
