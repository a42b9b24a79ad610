// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.module.ModuleProxy): what the chat parts ask the chat screen to do.
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /** Sends message in this session and shows it; false when it could not be sent. */
    boolean sendMessage(IMMessage message);
}
