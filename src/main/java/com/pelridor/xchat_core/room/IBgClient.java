/*
 * Client contract whose only constant, bgModify, is implicitly public, static and final.
 */
package com.pelridor.xchat_core.room;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IBgClient extends CoreClient {
    String bgModify = "bgModify";
}
