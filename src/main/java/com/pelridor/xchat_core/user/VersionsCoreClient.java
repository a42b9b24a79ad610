/*
 * Listener interface for version events; its string constants match method names so a core can
 * dispatch by name, as VersionsCoreImpl does through notifyClients.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface VersionsCoreClient extends CoreClient {

    String METHOD_VERSION_UPDATE_DIALOG = "onVersionUpdateDialog";
    String METHOD_GET_VERSION = "onGetVersion";
    String METHOD_GET_VERSION_ERROR = "onGetVersionError";

    void onVersionUpdateDialog(CheckUpdataBean checkUpdataBean);
    void onGetVersion(String config);

    void onGetVersion(Boolean isEmpty);
}
