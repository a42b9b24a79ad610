package com.pelridor.xchat_core.libcommon.net.rxnet.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <p> Callback of OkHttpManager requests: the "data" of the reply is converted to T</p>
 * onFinish comes first, then onSuccess (code 200 or 0) or onFailure.
 */
public abstract class HttpRequestCallBack<T> {

    /**
     * The type argument given where the callback is declared; null for a raw callback, whose data
     * Gson turns into maps, lists and plain values.
     */
    public Type mType;

    public HttpRequestCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
        return null;
    }

    public void onFinish() {
    }

    public abstract void onSuccess(String message, T response);

    public abstract void onFailure(int code, String msg);
}
