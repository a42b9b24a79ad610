/*
 * Binds a ScrollView-rooted settings screen to the 34 view fields of SettingBinding. The static
 * viewIdMap gives each id a number, mapBindings fills an array by those numbers, and the private
 * constructor casts each slot and passes it to the superclass. After construction the root is
 * tagged, and invalidateAll marks the binding dirty and requests a rebind. No variables or
 * observable fields are bound, so executeBindings only clears dirtyFlags, and hasPendingBindings
 * reports whether that has happened since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Numbers run from 1 to 34 with no gaps. Each number is an array slot, and slot 0 is the
        // root ScrollView read in the constructor.
        viewIdMap = new SparseIntArray();
        // ll becomes slot 1, which is passed to the superclass as its LinearLayout argument.
        viewIdMap.put(com.pelridor.selnerex.R.id.ll, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.toolbar, 2);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_account, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_language, 4);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_black_list, 5);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_message_setting, 6);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_special_effects_setting, 7);
        viewIdMap.put(com.pelridor.selnerex.R.id.rank_list_incognito_image_view, 8);
        viewIdMap.put(com.pelridor.selnerex.R.id.incognito_enter_party_room_image_view, 9);
        viewIdMap.put(com.pelridor.selnerex.R.id.new_guide_layout, 10);
        viewIdMap.put(com.pelridor.selnerex.R.id.title_text_view, 11);
        viewIdMap.put(com.pelridor.selnerex.R.id.explain_image_view, 12);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_new_guide_switch, 13);
        viewIdMap.put(com.pelridor.selnerex.R.id.open_room_sliding_layout, 14);
        viewIdMap.put(com.pelridor.selnerex.R.id.iv_open_room_sliding_switch, 15);
        viewIdMap.put(com.pelridor.selnerex.R.id.tv_help, 16);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_contact_us, 17);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_help, 18);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_update, 19);
        viewIdMap.put(com.pelridor.selnerex.R.id.setting_right, 20);
        viewIdMap.put(com.pelridor.selnerex.R.id.about_us_tips_dot_view, 21);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_clear, 22);
        viewIdMap.put(com.pelridor.selnerex.R.id.setting_clear, 23);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_blacklist, 24);
        viewIdMap.put(com.pelridor.selnerex.R.id.setting_blacklist, 25);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_check, 26);
        viewIdMap.put(com.pelridor.selnerex.R.id.versions, 27);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_greement, 28);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_refund_policy, 29);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_user_privacy_protocol, 30);
        viewIdMap.put(com.pelridor.selnerex.R.id.general, 31);
        viewIdMap.put(com.pelridor.selnerex.R.id.rly_lab, 32);
        viewIdMap.put(com.pelridor.selnerex.R.id.lab_right, 33);
        viewIdMap.put(com.pelridor.selnerex.R.id.btn_login_out, 34);
    }

    @NonNull
    private final ScrollView scrollView;
    /**
     * Starts at -1, with all bits set, so it is nonzero before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the largest slot, 34. Adding an id means raising this count, adding
        // a map entry and extending the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includedLayouts, viewIdMap));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The arguments are not in slot order: the first is slot 21 (about_us_tips_dot_view) and
        // the second is slot 34 (btn_login_out). Each position must line up with the superclass
        // parameter for that view, otherwise a cast fails or a view is stored in the wrong field.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (android.view.View) bindingViews[21], (androidx.appcompat.widget.AppCompatTextView) bindingViews[34]
                , (android.widget.ImageView) bindingViews[12], (android.widget.RelativeLayout) bindingViews[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindingViews[9], (android.widget.ImageView) bindingViews[13]
                , (android.widget.ImageView) bindingViews[15], (android.widget.ImageView) bindingViews[33]
                , (android.widget.LinearLayout) bindingViews[1], (android.widget.RelativeLayout) bindingViews[10]
                , (android.widget.RelativeLayout) bindingViews[14], (androidx.appcompat.widget.AppCompatImageView) bindingViews[8]
                , (android.widget.RelativeLayout) bindingViews[24], (android.widget.RelativeLayout) bindingViews[26]
                , (android.widget.RelativeLayout) bindingViews[22], (android.widget.RelativeLayout) bindingViews[17]
                , (android.widget.RelativeLayout) bindingViews[28], (android.widget.RelativeLayout) bindingViews[18]
                , (android.widget.RelativeLayout) bindingViews[32], (android.widget.RelativeLayout) bindingViews[29]
                , (android.widget.RelativeLayout) bindingViews[19], (android.widget.RelativeLayout) bindingViews[30]
                , (android.widget.ImageView) bindingViews[25], (android.widget.ImageView) bindingViews[23]
                , (android.widget.ImageView) bindingViews[20], (androidx.appcompat.widget.AppCompatTextView) bindingViews[11]
                , (com.qualerix.androidx.widget.AppToolBar) bindingViews[2], (androidx.appcompat.widget.AppCompatTextView) bindingViews[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindingViews[5], (androidx.appcompat.widget.AppCompatTextView) bindingViews[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindingViews[4], (androidx.appcompat.widget.AppCompatTextView) bindingViews[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindingViews[7], (androidx.appcompat.widget.AppCompatTextView) bindingViews[27]
        );
        // initialize components
        this.scrollView = (ScrollView) bindingViews[0];
        // Clears the root view's tag once mapping has used it; setRootTag then stores this binding
        // on root.
        this.scrollView.setTag(null);
        // 绑定view
        setRootTag(root);
        // 数据更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set. requestRebind is called after leaving the lock, so the
            // rebind request is not made while the lock is held.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // 数据是否有变化
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so
            // the answer reflects the latest completed update.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call tracks 0 fields, so no field can ever report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        return true;
    }
}
