/*
 * Declares callbacks for the home core's feedback, country and country-room requests; each string
 * constant holds the exact name of the callback method it selects when the core notifies clients.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_framework.coremanager.CoreClient;

import java.util.List;

public interface IHomeCoreClient extends CoreClient {

    String METHOD_ON_COMMIT_BACK = "onCommitFeedback";
    String METHOD_ON_COMMIT_BACK_FAIL = "onCommitFeedbackFail";

    String onGetHotCountry = "onGetHotCountry";
    String onGetHotCountryFail = "onGetHotCountryFail";

    String onGetCountryRoom = "onGetCountryRoom";
    String onGetCountryRoomFail = "onGetCountryRoomFail";

    void onCommitFeedback();

    void onCommitFeedbackFail(String error);

    void onGetHotCountry();

    void onGetHotCountryFail(String error);

    void onGetCountryRoom(List<HomeRoom> list);

    /**
     * pageNum identifies which requested page failed.
     */
    void onGetCountryRoomFail(String error, int pageNum);

}
