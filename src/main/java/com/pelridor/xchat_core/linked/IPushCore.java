/*
 * Declares the contract for reading push or link data from a launch Intent, returning it as
 * PushExtras and clearing it.
 */
package com.pelridor.xchat_core.linked;

import android.content.Intent;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IPushCore extends Core {
    void putPushData(Intent intent);

    void clearPushExtras();

    PushExtras getPushExtras();
}
