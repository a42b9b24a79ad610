/*
 * Binds the settings screen onto a SettingActivity. Seven views are stored in activity fields, and
 * seventeen clickable views each get a debounced listener that forwards to the activity's single
 * onClickView. The constructor resolves every id in the source view and fails at once on a missing
 * or wrongly typed view; each clickable view is also kept in a private field here. unbind is the
 * counterpart: it clears the seven activity fields, detaches all seventeen listeners through those
 * private fields, and refuses to run a second time.
 */
package com.pelridor.selnerex.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and clicks; unbind sets it to null to mark that the
     * bindings are gone.
     */
    private SettingActivity target;

    /**
     * There is one field per clicked view, held only so unbind can detach its listener; fifteen of
     * them have no field in the activity, which sees those views only as the argument to
     * onClickView.
     */
    private View viewRlyLab;
    private View viewNewGuideLayout;
    private View viewRlyContactUs;
    private View viewRlyHelp;
    private View viewRlyGreement;
    private View viewRlyUserPrivacyProtocol;
    private View viewRlyUpdate;
    private View viewBtnLoginOut;
    private View viewTvBlackList;
    private View viewTvHelp;
    private View viewTvLanguage;
    private View viewTvMessageSetting;
    private View viewTvAccount;
    private View viewRlyClear;
    private View viewTvSpecialEffectsSetting;
    private View viewRlyRefundPolicy;
    private View viewExplainImageView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // These are plain field lookups with no click handling; the type check throws if the
        // layout has a different widget class under the id.
        target.mAppToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAppToolBar'", AppToolBar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTvTitle'", TextView.class);
        target.mVersions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'mVersions'", TextView.class);
        // mRlyCheck is bound as a field only; no click listener is attached to it here.
        target.mRlyCheck = Utils.findRequiredViewAsType(source, R.id.rly_check, "field 'mRlyCheck'", RelativeLayout.class);
        // For a view that is both a field and a click target, the view is looked up once without a
        // type, then cast into the field and reused for the listener, so both refer to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.rly_lab, "field 'mRlyLab' and method 'onClickView'");
        target.mRlyLab = Utils.castView(view, R.id.rly_lab, "", RelativeLayout.class);
        viewRlyLab = view;
        // Every listener in this class forwards to the same onClickView, so that method has to
        // branch on the clicked view; the debouncing base drops a tap that arrives while an
        // earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_guide_layout, "field 'newGuideLayout' and method 'onClickView'");
        target.newGuideLayout = Utils.castView(view, R.id.new_guide_layout, "field 'newGuideLayout'", RelativeLayout.class);
        viewNewGuideLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Field-only binding: no click handler is registered on this icon.
        target.ivNewGuideSwitch = Utils.findRequiredViewAsType(source, R.id.iv_new_guide_switch, "field 'ivNewGuideSwitch'", ImageView.class);
        // From here on each view gets only a listener and no activity field; the local view
        // variable is reused, and each view is kept in its private field for unbind.
        view = Utils.findRequiredView(source, R.id.rly_contact_us, "method 'onClickView'");
        viewRlyContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_help, "method 'onClickView'");
        viewRlyHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_greement, "method 'onClickView'");
        viewRlyGreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_user_privacy_protocol, "method 'onClickView'");
        viewRlyUserPrivacyProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_update, "method 'onClickView'");
        viewRlyUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClickView'");
        viewBtnLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onClickView'");
        viewTvBlackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClickView'");
        viewTvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_language, "method 'onClickView'");
        viewTvLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_setting, "method 'onClickView'");
        viewTvMessageSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The special effects entry is wired before the account entry, which differs from the
        // field order; since each view gets its own listener, the order has no effect on
        // behaviour.
        view = Utils.findRequiredView(source, R.id.tv_special_effects_setting, "method 'onClickView'");
        viewTvSpecialEffectsSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClickView'");
        viewTvAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_clear, "method 'onClickView'");
        viewRlyClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_refund_policy, "method 'onClickView'");
        viewRlyRefundPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // This is the last click target. A new clickable view needs a field, a listener here and a
        // matching detach in unbind, or its listener outlives the binding.
        view = Utils.findRequiredView(source, R.id.explain_image_view, "method 'onClickView'");
        viewExplainImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it so these bindings are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before it is nulled, so the rest of the method works on
        // the activity while the field already marks the binding as cleared; a second call throws
        // on the next line.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven activity fields assigned in the constructor are reset; views bound only
        // for clicks have no activity field to clear.
        target.mAppToolBar = null;
        target.mTvTitle = null;
        target.mVersions = null;
        target.mRlyCheck = null;
        target.mRlyLab = null;
        target.newGuideLayout = null;
        target.ivNewGuideSwitch = null;

        // Each listener is removed before its reference is dropped; the listeners capture the
        // activity, so leaving them on the views would keep the activity reachable through any
        // view that is still held.
        this.viewRlyLab.setOnClickListener(null);
        this.viewRlyLab = null;
        this.viewNewGuideLayout.setOnClickListener(null);
        this.viewNewGuideLayout = null;
        this.viewRlyContactUs.setOnClickListener(null);
        this.viewRlyContactUs = null;
        this.viewRlyHelp.setOnClickListener(null);
        this.viewRlyHelp = null;
        this.viewRlyGreement.setOnClickListener(null);
        this.viewRlyGreement = null;
        this.viewRlyUserPrivacyProtocol.setOnClickListener(null);
        this.viewRlyUserPrivacyProtocol = null;
        this.viewRlyUpdate.setOnClickListener(null);
        this.viewRlyUpdate = null;
        this.viewBtnLoginOut.setOnClickListener(null);
        this.viewBtnLoginOut = null;
        this.viewTvBlackList.setOnClickListener(null);
        this.viewTvBlackList = null;
        this.viewTvHelp.setOnClickListener(null);
        this.viewTvHelp = null;
        this.viewTvLanguage.setOnClickListener(null);
        this.viewTvLanguage = null;
        this.viewTvMessageSetting.setOnClickListener(null);
        this.viewTvMessageSetting = null;
        this.viewTvSpecialEffectsSetting.setOnClickListener(null);
        this.viewTvSpecialEffectsSetting = null;
        this.viewTvAccount.setOnClickListener(null);
        this.viewTvAccount = null;
        this.viewRlyClear.setOnClickListener(null);
        this.viewRlyClear = null;
        this.viewRlyRefundPolicy.setOnClickListener(null);
        this.viewRlyRefundPolicy = null;
        // This is the same set of seventeen views that the constructor gave listeners; a view
        // wired there but left out here would keep its listener after unbind.
        this.viewExplainImageView.setOnClickListener(null);
        this.viewExplainImageView = null;
    }
}
