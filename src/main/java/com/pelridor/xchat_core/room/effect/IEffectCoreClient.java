/*
 * Callback contract for effect unzip success; the constant holds the callback method's name as a
 * string.
 */
package com.pelridor.xchat_core.room.effect;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IEffectCoreClient extends CoreClient {

	String METHOD_ON_UNZIP_EFFECT_SUCCESS = "onUnzipEffectSuccess";

	void onUnzipEffectSuccess();

}
