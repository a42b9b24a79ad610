/*
 * Shows the user's invitation code and invitation and bonus statistics, and lets the user share an
 * invite link or enter someone else's code. onCreate builds the title bar, wires the click targets
 * and asks RechargeSharePresenter for data, which comes back through showRechargeShare or
 * showRechargeError. The cached rechargeShare gates sharing and opening the invitation and bonus
 * screens. Entering a code runs from the input dialog to submitInvitationCode and then the
 * presenter, which answers with onShareFinished or showRechargeFailure. Share outcomes arrive as
 * CoreEvent callbacks that only show toasts.
 */
package com.pelridor.selnerex.ui.invitation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.invitation.persenter.RechargeSharePresenter;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.selnerex.ui.widget.InputDialog;
import com.pelridor.selnerex.ui.widget.ShareDialog2;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.RechargeShare;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import invitation.RechargeShareView;

@CreatePresenter(RechargeSharePresenter.class)
public class RechargeShareActivity extends BaseMvpActivity<RechargeShareView, RechargeSharePresenter>
        implements RechargeShareView, View.OnClickListener, ShareDialog2.ShareListener {
    /**
     * Stays null until the first successful load, and until then the share, invitation and bonus
     * actions do nothing.
     */
    private RechargeShare rechargeShare;
    private TextView myInvitationCodeView;
    private TextView todayInvitationNumView;
    private TextView bonusTotalView;
    private TextView invitationTotalView;
    private TextView todayInvitationPersonsView;
    /**
     * Created on the first tap of the code entry and reused after that, so its input and listener
     * persist between openings.
     */
    private InputDialog inputDialog;

    private void initViews() {
        myInvitationCodeView = findViewById(R.id.tv_my_invitation_code);
        todayInvitationNumView = findViewById(R.id.today_invitation_num);
        bonusTotalView = findViewById(R.id.invitation_num);
        invitationTotalView = findViewById(R.id.invitation_p);
        todayInvitationPersonsView = findViewById(R.id.today_invitation_p);
        findViewById(R.id.invitation_fr).setOnClickListener(this);
        findViewById(R.id.rl_invitation).setOnClickListener(this);
        findViewById(R.id.rl_bonus).setOnClickListener(this);
        findViewById(R.id.input_invitation_code).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_share);
        initTitleBar(getString(R.string.menu_my_recharge_share));
        initViews();
        // Requested after initViews because showRechargeShare writes into the views found there.
        getMvpPresenter().loadRechargeShareInfo();
    }

    @Override
    public void showRechargeShare(RechargeShare info) {
        // A null result keeps whatever was shown before and does not clear the cached data.
        if (info != null) {
            rechargeShare = info;
            myInvitationCodeView.setText(info.getCode());
            todayInvitationNumView.setText(String.format(getString(R.string.divide_today), info.getBonus()));
            bonusTotalView.setText(info.getBonusTotal());
            invitationTotalView.setText(String.valueOf(info.getNumberTotal()));
            // The count is joined to an empty string so the format receives a String rather than a
            // number.
            todayInvitationPersonsView.setText(String.format(getString(R.string.invitation_persons_today), "" + info.getNumber()));
        }
    }

    @Override
    public void showRechargeError(String message) {
        toast(message);
    }

    @Override
    public void onPlatformSelected(Platform platform) {
        // The link gets the language, the current uid and the invite code, for example base +
        // "?lang=en&uid=123&code=ABC", and Arabic is the only language that gets "ar".
        String url = UriProvider.getInvite();
        if (rechargeShare != null) {
            if (LanguageUtils.isArabic()) {
                url = url + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid()
                        + "&code=" + rechargeShare.getCode();
            } else {
                url = url + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid()
                        + "&code=" + rechargeShare.getCode();
            }
            // Nothing is shared if the statistics have not loaded, because the link needs the
            // code.
            CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, platform, getString(R.string.invitation_share_title), null, url);
        }
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String data) {
        toast(getString(R.string.common_share_success));
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareReport() {

    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5Fail() {
        toast(getString(R.string.common_share_failed));
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5Cancel() {
        toast(getString(R.string.common_share_cancel));
    }

    @Override
    public void initTitleBar(String title) {
        super.initTitleBar(title);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // Styles the action text before the rules action is added.
        titleBar.setActionTextColor(R.color.textColorPrimary);
        titleBar.addAction(new TitleBar.TitleBarAction(getString(R.string.share_rule)) {
            @Override
            public void performAction(View view) {
                // The rule page gets only the language parameter, chosen the same way as for the
                // invite link.
                String url = UriProvider.getInviteRule();
                if (LanguageUtils.isArabic()) {
                    url = url + "?lang=ar";
                } else {
                    url = url + "?lang=en";
                }
                CommonWebViewActivity.start(RechargeShareActivity.this, url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invitation_fr:
                StatisticManager.get().onEvent("invitation_share");
                ShareDialog2 shareDialog = new ShareDialog2(this, true);
                shareDialog.setShareListener(this);
                shareDialog.show();
                break;
            case R.id.rl_invitation:
                if (rechargeShare != null) {
                    InvitationActivity.start(this, rechargeShare.getCode());
                }
                break;
            case R.id.rl_bonus:
                if (rechargeShare != null) {
                    BonusActivity.start(this);
                }
                break;
            case R.id.input_invitation_code:
                // Built lazily, and its confirm callback routes the typed text to
                // submitInvitationCode.
                if (inputDialog == null) {
                    inputDialog = new InputDialog(this, getString(R.string.input_invitation_code_tip), getString(R.string.ok),
                            new InputDialog.InputDialogListener() {
                                @Override
                                public void onConfirm(String content) {
                                    submitInvitationCode(content);
                                }
                            });
                }
                // Keeps a repeated tap from calling show on a dialog that is already visible.
                if (!inputDialog.isShowing()) {
                    inputDialog.show();
                }
                break;
        }

    }

    private void submitInvitationCode(String content) {
        // The text is trimmed, and blank input only closes the dialog without sending any request.
        if (!TextUtils.isEmpty(content.trim())) {
            // The progress dialog shown here is dismissed in onShareFinished or
            // showRechargeFailure, whichever the presenter calls.
            getDialogManager().showProgressDialog(getString(R.string.waiting_text));
            getMvpPresenter().checkInvitationCode(content.trim());
        } else {
            if (inputDialog != null) {
                inputDialog.dismiss();
            }
        }
    }

    @Override
    public void onShareFinished() {
        getDialogManager().dismissDialog();
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        // On success the entry dialog is closed as well as the progress dialog, unlike the failure
        // path.
        ToastUtils2.showLong(getString(R.string.check_invitation_code));
    }

    @Override
    public void showRechargeFailure(String message) {
        getDialogManager().dismissDialog();
        // Runs only after a code was submitted from inputDialog, so it exists here; the input is
        // cleared and the dialog stays open for another try.
        inputDialog.clearInput();
        ToastUtils2.showLong(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Platform receives every result whatever its request code, after the base class has
        // handled it.
        Platform.onActivityResult(requestCode, resultCode, data);
    }
}
