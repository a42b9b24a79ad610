/*
 * Declares user praise operations: praising, optionally with an index, cancelling, checking praise
 * status, and recommending friends.
 */
package com.pelridor.xchat_core.praise;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IPraiseCore extends Core {

    void praise(long userID);

    void praise(long userID, int zanIndex);

    void cancelPraise(long userID);

    void isPraised(long userID, long praisedUid);

    void recommendFriends(long uid);
}
