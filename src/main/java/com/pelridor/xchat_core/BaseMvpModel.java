/*
 * Base model for requests. It reads the current uid, ticket and cached user from the auth and user
 * cores, and forwards HTTP calls to the shared OkHttpManager. It also turns NIM RequestResult
 * values into RxJava emissions. The Observable variant counts consecutive code-1000 failures in
 * nimLoginError and triggers an IM re-login for the first three before reporting an error.
 */
package com.pelridor.xchat_core;

import androidx.annotation.Nullable;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.util.api.RequestResult;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.login.IIMLoginCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

public class BaseMvpModel {

    /**
     * Counts consecutive code-1000 retries in the Observable variant. A failure that reports an
     * error resets it to 0.
     */
    public int nimLoginError = 0;

    public long getCurrentUserId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    @Nullable
    public UserInfo getCurrentUserInfo() {
        return CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    public String getCurrentUserTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    /**
     * Adds uid and ticket on top of the common parameters. Map.put overwrites any entries with
     * those keys that were already present.
     */
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(getCurrentUserId()));
        params.put("ticket", getCurrentUserTicket());
        return params;
    }

    public void getRequest(String url, Map<String, String> params, HttpRequestCallBack callback) {
        OkHttpManager.getInstance().getRequest(url, params, callback);
    }

    @Deprecated
    public void getRequest(String url, Map<String, String> params, OkHttpManager.MyCallBack callback) {
        OkHttpManager.getInstance().getRequest(url, params, callback);
    }

    public void postRequest(String url, Map<String, String> params, HttpRequestCallBack callback) {
        OkHttpManager.getInstance().doPostRequest(url, params, callback);
    }

    public void getRequest(String url, String token, Map<String, String> params, HttpRequestCallBack callback) {
        OkHttpManager.getInstance().getRequest(url, token, params, callback);
    }

    @Deprecated
    public void postRequest(String url, Map<String, String> params, OkHttpManager.MyCallBack callback) {
        OkHttpManager.getInstance().doPostRequest(url, params, callback);
    }

    /**
     * The exception takes priority over the code. A 200 result without an exception emits data
     * through onSuccess. Any other code becomes an error whose message is the code, e.g. "404".
     * Nothing is emitted once the emitter is disposed.
     */
    public <T> void executeNIMClient(RequestResult<T> result, SingleEmitter<T> observer) {
        if (observer.isDisposed()) {
            return;
        }
        if (result.exception != null) {
            observer.onError(result.exception);
        } else if (result.code != 200) {
            observer.onError(new Throwable(String.valueOf(result.code)));
        } else {
            T data = result.data;
            observer.onSuccess(data);  //执行回调，开始处理结果
        }
    }

    public <T> void executeNIMClient(RequestResult<T> result, ObservableEmitter<T> observer) {
        if (observer.isDisposed()) {
            return;
        }
        if (result.code != 200) {
            LogUtil.e("AvRoomModel", "executeNIMClient failed, code: " + result.code + ", message: " + result.exception);
            // Example: the first three code-1000 failures raise the counter to 1, 2 and 3 and emit
            // no error. The fourth finds the counter at 3, takes the else branch, resets it to 0
            // and emits an error. Re-login is attempted only when an account with a positive uid
            // exists.
            if (result.code == 1000 && nimLoginError < 3) {
                nimLoginError++;
                if (CoreManager.getCore(IAuthCore.class) != null && CoreManager.getCore(IAuthCore.class).getCurrentAccount() != null && CoreManager.getCore(IAuthCore.class).getCurrentAccount().getUid() > 0) {
                    LogUtil.w("AvRoomModel", "executeNIMClient retry, count: " + nimLoginError);
                    CoreManager.getCore(IIMLoginCore.class).login(String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentAccount().getUid()),
                            CoreManager.getCore(IAuthCore.class).getCurrentAccount().getNetEaseToken(),
                            true);
                }
            } else {
                nimLoginError = 0;
                if (result.exception != null) {
                    LogUtil.e("AvRoomModel", "executeNIMClient failed, code: " + result.code + ", message: " + result.exception.getLocalizedMessage());
                    observer.onError(result.exception);
                } else {
                    LogUtil.e("AvRoomModel", "executeNIMClient failed, code: " + result.code + ", nimLoginError: " + nimLoginError);
                    observer.onError(new Throwable(String.valueOf(result.code)));
                }
            }

        } else {
            T data = result.data;
            observer.onNext(data);  //执行回调，开始处理结果
        }

        // Every non-disposed path reaches this onComplete, including the retry branch, which emits
        // neither data nor an error.
        observer.onComplete();
    }

}
