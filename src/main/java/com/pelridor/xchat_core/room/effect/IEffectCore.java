/*
 * Core service contract for sound effects: fetching the online effect list or zip, and returning
 * the effect list.
 */
package com.pelridor.xchat_core.room.effect;

import com.pelridor.xchat_framework.coremanager.Core;

import java.util.List;

public interface IEffectCore extends Core {

    List<EffectInfo> getEffectInfos();

    void getOnlineEffectJsonOrZip();

    void getOnlineEffectZipFile();

    void onReceiveOnlineEffectJson(String jsonData);

}
