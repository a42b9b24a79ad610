/*
 * Declares database-backed calls that fetch a user's followed list and fans list page by page.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_framework.coremanager.BaseDbCore;

public interface AttentionCore extends BaseDbCore {
    void getAttentionList(long curruid, int page, int pagesize);

    void getFansList(long curruid, int page, int pagesize, int type);

}
