/*
 * Notifies clients of a language change; the constant matches the method's name.
 */
package com.pelridor.xchat_core.setting;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * 切换语言通知回调
 */
public interface ILanguageClient extends CoreClient {
    String languageModify = "languageModify";
    void languageModify();
}
