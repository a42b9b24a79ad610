/*
 * Serves RechargeShareActivity with two requests, each sending the current uid and ticket.
 * loadRechargeShareInfo GETs the user's invite code and statistics and delivers them to
 * showRechargeShare, or a message to showRechargeError. checkInvitationCode POSTs a code the user
 * typed and reports onShareFinished on success or showRechargeFailure with the message. The
 * activity relies on one of those two being called to close its progress dialog.
 */
package com.pelridor.selnerex.ui.invitation.persenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.RechargeShare;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

import invitation.RechargeShareView;

public class RechargeSharePresenter extends BaseMvpPresenter<RechargeShareView> {

    public void loadRechargeShareInfo() {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().getRequest(UriProvider.getRechargeShareInfos(), param,
                new OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().showRechargeError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RechargeShare> response) {
                        if (response != null && response.isSuccess()) {
                            // A success without data is ignored, so the screen keeps its current
                            // values.
                            if (getMvpView() != null && response.getData() != null) {
                                getMvpView().showRechargeShare(response.getData());
                            }
                        } else {
                            if (getMvpView() != null && response != null) {
                                getMvpView().showRechargeError(response.getErrorMessage());
                            }
                        }
                    }
                });
    }

    public void checkInvitationCode(String code) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        // The code arrives already trimmed and non-empty from the activity.
        param.put("code", code);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Unlike the load, which is a GET, this check is sent as a POST.
        OkHttpManager.getInstance().doPostRequest(UriProvider.invitationCodeCheck(), param, new
                OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // An exception is reported through the same method as a rejected code,
                            // so the user sees the exception message in the toast.
                            getMvpView().showRechargeFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RechargeShare> response) {
                        // Only the success flag matters here, and any returned data is not used.
                        if (response != null && response.isSuccess()) {
                            if (getMvpView() != null) {
                                getMvpView().onShareFinished();
                            }
                        } else {
                            // A null response reaches neither view method, so the activity
                            // receives no callback for it.
                            if (getMvpView() != null && response != null) {
                                getMvpView().showRechargeFailure(response.getErrorMessage());
                            }
                        }
                    }
                });
    }
}
