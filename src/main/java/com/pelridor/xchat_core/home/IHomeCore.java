/*
 * Declares the home core's requests for feedback, the country list and a page of country rooms,
 * whose results arrive through IHomeCoreClient.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IHomeCore extends Core {

    void commitFeedback(long uid, String content, String qqWeChatNo);

    void getHotCountry();

    void getCountryRoom(String country, int pageNum, int pageSize);
}
