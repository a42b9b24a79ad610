/*
 * Follow callbacks that PraiseCoreImpl sends by method name. A failed follow fires both
 * onPraiseFail and onPraiseFaith with the same message, so either one receives every failure.
 */
package com.pelridor.xchat_core.praise;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IPraiseClient extends CoreClient {

    void onCanceledPraise(long uid);

    void onCanceledPraiseFaith(String error);

    void onIsLiked(boolean isLiked, long roomUid);

    void onIsLikedFail(String error);

    void onPraise(long uid);

    void onPraiseFail(String error);

    void onPraiseFaith(String error);

    void onRecommendModulePraise(long uid);

    void onRecommendModulePraiseFail(String error);
}
