/*
 * Presenter for the start-up screen: it checks the saved account through the user core and reads
 * or refreshes the start-up configuration held by the shared InitModel instance.
 */
package com.pelridor.selnerex.ui.splash;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.initial.IInitView;
import com.pelridor.xchat_core.initial.InitInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class InitPresenter extends BaseMvpPresenter<IInitView> {

    private InitModel initModel;

    public InitPresenter() {
        initModel = InitModel.getInstance();
    }

    public void checkUserInfo(AccountInfo accountInfo, CallBack<Boolean> callBack) {
        CoreManager.getCore(IUserCore.class).checkUserInfoValid(accountInfo, callBack);
    }

    public InitInfo getInitInfo() {
        return initModel.getCachedInitInfo();
    }

    public void refreshInitInfo() {
        initModel.initialize();
        // Reads the cache right after initialize() returns and passes that value to the extension
        // report, so the report gets whatever the model has cached at that moment.
        InitPresenterExt.reportTuringAssociation(this, initModel.getCachedInitInfo());
    }

}
