/*
 * Times each stage of an OkHttp call and logs the duration with the request path. Every start
 * callback stores SystemClock.elapsedRealtime() in its stage's field. The matching end or failed
 * callback subtracts that value, logs the difference in milliseconds and sets the field back to 0.
 * The timestamps live on the instance, so the factory gives each call its own listener to keep
 * concurrent calls from mixing their stages.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.listener;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.qualerix.library_utils.log.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p> OK请求监控 </>
 */
public class NetworkListener extends EventListener {

    private final static String TAG = "NetworkListener";

    /**
     * One start timestamp per stage, in elapsedRealtime milliseconds, which count from boot and
     * are not moved by wall-clock changes; 0 means no start has been recorded since the last end.
     */
    private long tempTotalStartTime = 0;
    private long tempDnsStartTime = 0;
    private long tempSecureConnectStartTime = 0;
    private long tempConnectStartTime = 0;
    private long tempRequestHeaderStartTime = 0;
    private long tempRequestBodyStartTime = 0;
    private long tempResponseHeadersStartTime = 0;
    private long tempResponseBodyStartTime = 0;

    /**
     * Register this factory on the OkHttpClient builder; the lambda ignores the call and returns a
     * fresh listener each time.
     */
    public static Factory get() {
        return call -> new NetworkListener();
    }

    /**
     * Only the URL path is logged, so host and query string never appear in the log lines.
     */
    private String getCallPath(Call call) {
        return call.request().url().uri().getPath();
    }

    @Override
    public void callEnd(Call call) {

        // For example, callStart at 5000 ms and callEnd at 5320 ms logs 320, a total that spans
        // DNS, connect, request and response.
        long scheduleTime = SystemClock.elapsedRealtime() - tempTotalStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Call Total Time >> " + scheduleTime);
        tempTotalStartTime = 0;
    }

    @Override
    public void callFailed(Call call, IOException ioe) {

        // A failed call ends here instead of in callEnd and logs the same kind of total, so
        // failures can be compared with successes.
        long scheduleTime = SystemClock.elapsedRealtime() - tempTotalStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Call Failed Total Time >> " + scheduleTime);
        tempTotalStartTime = 0;
    }

    @Override
    public void callStart(Call call) {
        tempTotalStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {

        long scheduleTime = SystemClock.elapsedRealtime() - tempConnectStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Connect Total Time >> " + scheduleTime);
        tempConnectStartTime = 0;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {

        long scheduleTime = SystemClock.elapsedRealtime() - tempConnectStartTime;
        // When OkHttp tries another route, its next connectStart sets a new timestamp, so each
        // attempt is timed on its own.
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Connect Failed Total Time >> " + scheduleTime);
        tempConnectStartTime = 0;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        tempConnectStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long scheduleTime = SystemClock.elapsedRealtime() - tempDnsStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; DNS Total Time >> " + scheduleTime);
        tempDnsStartTime = 0;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        tempDnsStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {

        // byteCount is ignored; only the time spent writing the body is logged.
        long scheduleTime = SystemClock.elapsedRealtime() - tempRequestBodyStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Request Body Total Time >> " + scheduleTime);
        tempRequestBodyStartTime = 0;
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        tempRequestBodyStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

        long scheduleTime = SystemClock.elapsedRealtime() - tempRequestHeaderStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Request headers Total Time >> " + scheduleTime);
        tempRequestHeaderStartTime = 0;
    }

    @Override
    public void requestHeadersStart(Call call) {
        tempRequestHeaderStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Runs once the response body has been fully read, so slow reading by the consumer adds to
        // this figure.
        long scheduleTime = SystemClock.elapsedRealtime() - tempResponseBodyStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Response Body Total Time >> " + scheduleTime);
        tempResponseBodyStartTime = 0;
    }

    @Override
    public void responseBodyStart(Call call) {
        tempResponseBodyStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long scheduleTime = SystemClock.elapsedRealtime() - tempResponseHeadersStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Response Headers Total Time >> " + scheduleTime);
        tempResponseHeadersStartTime = 0;
    }

    @Override
    public void responseHeadersStart(Call call) {
        tempResponseHeadersStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        // Reached for HTTPS connections; the TLS handshake it times falls inside the connect time
        // logged by connectEnd.
        long scheduleTime = SystemClock.elapsedRealtime() - tempSecureConnectStartTime;
        LogUtil.i(TAG, "URL : " + getCallPath(call) + " ; Secure Connect Total Time >> " + scheduleTime);
        tempSecureConnectStartTime = 0;
    }

    @Override
    public void secureConnectStart(Call call) {
        tempSecureConnectStartTime = SystemClock.elapsedRealtime();
    }
}
