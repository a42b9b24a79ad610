/*
 * Passes each Retrofit reply or failure on to the RetrofitResponseCallback given at construction,
 * together with the caller callback this instance holds. Each constructor sets exactly one of
 * requestCallBack and myCallBack and leaves the other null, so the receiver must handle both being
 * possible. With a null responseCallback, results are dropped without notice.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.callback;

import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p> Retrofit callback that hands the raw reply, with the caller's callbacks, to a
 * {@link RetrofitResponseCallback} (OkHttpManager) for decoding</p>
 */
public class RetrofitCallback<T> implements Callback<ResponseBody> {

    private final String tag;
    private final HttpRequestCallBack<T> requestCallBack;
    private final OkHttpManager.MyCallBack<T> myCallBack;
    private final RetrofitResponseCallback responseCallback;

    /**
     * Tagged form: the tag and the HttpRequestCallBack go to the decoder, and myCallBack stays
     * null.
     */
    public RetrofitCallback(String tag, HttpRequestCallBack<T> requestCallBack, RetrofitResponseCallback responseCallback) {
        this.tag = tag;
        this.requestCallBack = requestCallBack;
        this.myCallBack = null;
        this.responseCallback = responseCallback;
    }

    /**
     * Untagged form: the tag is the empty string and requestCallBack is null.
     */
    public RetrofitCallback(OkHttpManager.MyCallBack<T> myCallBack, RetrofitResponseCallback responseCallback) {
        this.tag = "";
        this.requestCallBack = null;
        this.myCallBack = myCallBack;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (responseCallback != null) {
            responseCallback.onResponse(tag, call, response, requestCallBack, myCallBack);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (responseCallback != null) {
            responseCallback.onFailure(call, throwable, requestCallBack, myCallBack);
        }
    }

    /**
     * The decoder that both Retrofit callbacks forward to, receiving the raw call, reply or error
     * and the caller's callbacks.
     */
    public interface RetrofitResponseCallback {

        void onFailure(Call call, Throwable throwable, HttpRequestCallBack requestCallBack, OkHttpManager.MyCallBack baseCallBack);

        void onResponse(String tag, Call call, Response response, HttpRequestCallBack requestCallBack, OkHttpManager.MyCallBack baseCallBack);
    }
}
