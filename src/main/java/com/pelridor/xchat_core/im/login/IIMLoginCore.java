package com.pelridor.xchat_core.im.login;

import com.pelridor.xchat_framework.coremanager.Core;

/**
 * <p> Login to the IM server; results come through IIMLoginClient</p>
 */
public interface IIMLoginCore extends Core {

    void login(String account, String token, boolean isReLogin);
}
