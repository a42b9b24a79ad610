/*
 * Fetches one page of the users invited by the current user and passes the result to
 * InvitationResultView. The request sends uid, ticket, a fixed page size and the page number as a
 * GET. A successful response with data goes to showInvitationResult, while an exception or an
 * unsuccessful response goes to showInvitationError with its message. Every callback checks that
 * the view is still attached.
 */
package com.pelridor.selnerex.ui.invitation.persenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.InvitationResult;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

import invitation.InvitationResultView;

public class InvitationPresenter extends BaseMvpPresenter<InvitationResultView> {

    public void loadInvitationPage(final int page) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The page size is fixed at 10, and the caller supplies the page number.
        param.put("pageSize", "10");
        param.put("pageNum", String.valueOf(page));
        OkHttpManager.getInstance().getRequest(UriProvider.getInvitationLists(), param, new OkHttpManager.MyCallBack<ServiceResult<InvitationResult>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showInvitationError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<InvitationResult> response) {
                // A null response reaches neither view method, and a success without data is
                // ignored.
                if (response != null && response.isSuccess()) {
                    if (getMvpView() != null && response.getData() != null) {
                        getMvpView().showInvitationResult(response.getData());
                    }
                } else {
                    if (getMvpView() != null && response != null) {
                        getMvpView().showInvitationError(response.getErrorMessage());
                    }
                }

            }
        });
    }

}
