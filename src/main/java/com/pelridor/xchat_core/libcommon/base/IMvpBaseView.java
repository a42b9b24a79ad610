/*
 * Actions every MVP view must provide: show a toast from text or a string resource, finish, and
 * dismiss a dialog.
 */
package com.pelridor.xchat_core.libcommon.base;

import androidx.annotation.StringRes;

/**
 * <p> MVPIMvpBaseView基类</p>
 *
 */
public interface IMvpBaseView {

    /**
     * 弹出一个Toast信息
     */
    void toast(String text);

    /**
     * 弹出一个Toast信息
     */
    void toast(@StringRes int resId);

    void finish();

    void dismissDialog();
}
