/*
 * Describes one HTTP request as the framework sees it. It covers what to send (URL, method,
 * headers, params, body entity and encoding) and how to handle the request (priority, retry
 * policy, caching and traffic tag). It also covers where results go: the response parser,
 * listeners, cache entry callbacks and error delivery. Requests are Comparable to each other, so a
 * collection of them can be sorted, and each carries a settable sequence number and key.
 */
package com.pelridor.xchat_framework.http_image.http;

import java.io.Serializable;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * <p>
 * Request 是用来构建请求数据
 */
public interface Request<T extends Serializable> extends Comparable<Request<T>> {
    NetworkResponse<T> getResponse();

    RequestPayload getPayload();

    void setResponseParser(ResponseParser responseParser);

    ResponseParser getResponseParser();

    /**
     * The constants run from least to most urgent, so a higher ordinal means a more urgent
     * request.
     */
    enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    void finish();

    /**
     * 获取Url
     */
    String getUrl();

    /**
     * 取消请求
     */
    void cancel();

    boolean isCanceled();

    StatusListener getStatusListener();

    BodyEncoding getBodyEncoding();

    int getMethod();

    Map<String, String> getHeaders();

    int getTrafficTag();

    Priority getPriority();

    RetryPolicy getRetryPolicy();

    RequestParams getParams();

    void deliverError(RequestError requestError);

    void postOnFinish(Runnable r);

    void setResponseListener(ResponseListener responseListener);

    int getSequence();

    void setSequence(int sequence);

    String getKey();

    void setKey(String key);

    void setCacheEntryListener(CacheEntry.CacheEntryListener cacheEntryListener);

    CacheEntry.CacheEntryListener getCallback();

    CacheEntry getCacheEntry();

    /**
     * 设置响应数据
     */
    void setResponseData(ResponseData responseData);

    boolean shouldRetry();

    /**
     * 这个请求是否会缓存？
     */
    boolean shouldCache();

    /**
     * 获取请求的 HttpEntity
     */
    HttpEntity getHttpEntity();
}
