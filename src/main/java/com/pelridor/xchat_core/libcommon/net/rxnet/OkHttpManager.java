/*
 * Sends GET and POST requests through Retrofit calls built by RxNet, and turns each reply into
 * calls on one of two callback styles: the deprecated MyCallBack, whose target type is read by
 * reflection, and HttpRequestCallBack. Replies come back through RetrofitCallback into onResponse
 * or onFailure, which route to dealResponseResult or dealErrorResult. The body first goes through
 * decryptParams, which pushes non-200 codes onto errorEventRelay and decrypts an "ed" field with
 * JniUtils. Static helpers add uid and ticket, blank out empty values, fold parameters into one
 * encrypted "ed" field and build the "t"/"sn" signing headers. init must run before requests:
 * until then signKey keeps its initial value and default_error_msg is null.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.jakewharton.rxrelay2.PublishRelay;
import com.fenrovio.ndklib.JniUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.RetrofitCallback;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.SignUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rankinglayout.AppConfig;
import retrofit2.Call;
import retrofit2.Response;

/**
 * <p> Okhttp 管理类</p>
 *
 */
public class OkHttpManager implements RetrofitCallback.RetrofitResponseCallback {

    /**
     * Log tag, used only when decryption or encryption fails.
     */
    public static final String TAG = "OkHttpManager";
    /**
     * Code passed to onFailure for transport errors, unreadable bodies and envelopes with neither
     * "code" nor "errno".
     */
    public static final int DEFAULT_CODE_ERROR = -1;

    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile OkHttpManager mInstance;
    /**
     * Static key set by init and used by getSignHeaderInSync to compute "sn".
     */
    private static String signKey = "";
    private Gson mGson;
    /**
     * Fallback message for every error path in dealResponseResult; null until init runs.
     */
    public String default_error_msg;
    /**
     * Receives (code, message) for each decoded reply whose "code" is not 200, whichever callback
     * the request used; a PublishRelay only reaches current subscribers and never terminates, so
     * callbacks that throw do not stop later events.
     */
    public PublishRelay<Pair<Integer, String>> errorEventRelay = PublishRelay.create();


    private OkHttpManager() {
        mGson = new Gson();
    }

    /**
     * 单例获取OkHttpManager
     */
    public static OkHttpManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still missing, and
        // the second check stops two threads from both constructing one.
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加uid和ticket
     *
     * @param parameter 请求参数
     */
    public static void addUid(Map<String, String> parameter) {
        // An existing "uid" is kept; a currentUid of 0 or less adds nothing, so the request goes
        // without uid.
        if (!parameter.containsKey("uid")) {
            if (AppConfig.currentUid > 0) {
                String uid = String.valueOf(AppConfig.currentUid);
                parameter.put("uid", uid);
            }
        }
        // Same rule for the ticket: a caller's value wins and an empty ticket is not sent.
        if (!parameter.containsKey("ticket")) {
            String ticket = AppConfig.ticket;
            if (!TextUtils.isEmpty(ticket)) {
                parameter.put("ticket", String.valueOf(ticket));
            }
        }
    }

    /**
     * 适配缺失header方法
     */
    public static Map<String, String> getSignHeader(String strUrl, Map<String, String> header, Map<String, String> paramsMap) {
        // Unlike getSignHeaderInSync this only stamps "t": strUrl and paramsMap are ignored and no
        // "sn" is added. A given header map is changed in place and returned.
        if (header == null) {
            header = new HashMap<>();
        }

        //app请求时间戳
        long t = System.currentTimeMillis();
        header.put("t", String.valueOf(t));

        return header;
    }

    /**
     * 同步获取网络请求唯一sign
     *
     * @return
     */
    public static Map<String, String> getSignHeaderInSync(String strUrl, Map<String, String> header, Map<String, String> paramsMap) {
        //合并header到参数map用于sign加密
        if (paramsMap != null && header != null && !header.isEmpty())
            paramsMap.putAll(header);


        //打印header参数
        LogUtil.d("request_info", "url-->>\n" + strUrl);
        // paramsMap already holds the header entries copied above, so those entries become part of
        // the signed data; the caller's paramsMap is changed in place.
        if (header != null) {
            StringBuilder headerBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headerBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("  ");
            }
            LogUtil.d("request_info", "header-->>\n" + headerBuilder.toString());
        }
        //打印所有参数
        if (paramsMap != null) {
            StringBuilder builderAll = new StringBuilder();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builderAll.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Drops the trailing "&"; an empty map logs an empty body.
            LogUtil.d("request_info", "body-->>\n" + (builderAll.length() > 0 ? builderAll.substring(0, builderAll.length() - 1) : ""));
        }

        // The map is created only after logging, so a null header contributes nothing to the
        // signed data.
        if (header == null) {
            header = new HashMap<>();
        }

        //app请求时间戳
        long t = System.currentTimeMillis();
        // The same "t" string goes into SignUtils.sign, so the header and the signature agree on
        // the time.
        header.put("t", String.valueOf(t));

        // The signature covers the url, the merged parameters, signKey and t; changing any of them
        // before sending invalidates it.
        header.put("sn", SignUtils.sign(strUrl, paramsMap, signKey, String.valueOf(t)));

        // The returned map is the caller's header map when one was given.
        return header;

    }

    /**
     * *不推荐使用， 但兼容老的bing回调方法
     * 获取网络请求
     *
     * @param strUrl   网址
     * @param paramMap 请求参数
     * @param myBack   回调
     */
    public void getRequest(String strUrl, Map<String, String> paramMap, final MyCallBack myBack) {
        // Every getRequest overload ends in the five-argument version; this one passes an empty
        // tag and no HttpRequestCallBack.
        getRequest("", strUrl, paramMap, null, myBack);
    }

    /**
     * *不推荐使用， 但兼容老的bing回调方法
     * 获取网络请求
     *
     * @param strUr       取data中字段的key
     * @param strUrlParam 网址
     * @param paramMap    请求参数
     * @param myBack      回调
     */
    public void getRequest(String strUr, String strUrlParam, Map<String, String> paramMap, final MyCallBack myBack) {
        // Passes the tag, but the MyCallBack path builds its RetrofitCallback without one, so the
        // tag has no effect here.
        getRequest(strUr, strUrlParam, paramMap, null, myBack);
    }

    /**
     * 获取网络请求
     *
     * @param strUrl   网址
     * @param paramMap 请求参数
     * @param myBack   回调
     */
    public void getRequest(String strUrl, Map<String, String> paramMap, final HttpRequestCallBack myBack) {
        // Empty tag means the whole "data" value is converted instead of one field inside it.
        getRequest("", strUrl, paramMap, myBack, null);
    }

    /**
     * 获取网络请求
     *
     * @param strUr       取data中字段的key
     * @param strUrlParam 网址
     * @param paramMap    请求参数
     * @param myBack      回调
     */
    public void getRequest(String strUr, String strUrlParam, Map<String, String> paramMap, final HttpRequestCallBack myBack) {
        // A non-empty tag picks that field of the "data" object.
        getRequest(strUr, strUrlParam, paramMap, myBack, null);
    }

    /**
     * 获取网络请求
     *
     * @param tag      取data中字段的key
     * @param strUrl   网址
     * @param paramMap 请求参数
     * @param myBack   回调
     */
    public void getRequest(String tag, String strUrl, Map<String, String> paramMap, final HttpRequestCallBack myBack, MyCallBack callback) {
        // Values that are null or empty become "" before sending, so no parameter is sent as null.
        dealParamEmptyEx(paramMap);
        // HttpRequestCallBack wins if both are given. With neither, the request is still sent, but
        // dealResponseResult returns before reading the body.
        if (myBack != null)
            RxNet.create(RxNetService.class).getCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(tag, myBack, this));
        else if (callback != null)
            RxNet.create(RxNetService.class).getCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(callback, this));
        else
            RxNet.create(RxNetService.class).getCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(tag, null, this));
    }

    /**
     * *不推荐使用， 但兼容老的bing回调方法
     * 执行POST请求
     */
    public void doPostRequest(String strUrl, Map<String, String> paramMap, final MyCallBack myBack) {
        // The MyCallBack POST overloads pass a null header map.
        doPostRequest("", strUrl, null, paramMap, myBack);
    }


    /**
     * *不推荐使用， 但兼容老的bing回调方法
     * 执行POST请求
     */

    public void doPostRequest(String tag, String strUrl, Map<String, String> paramMap, final MyCallBack myBack) {
        doPostRequest(tag, strUrl, null, paramMap, myBack);
    }

    /**
     * 执行POST请求
     */
    public void doPostRequest(String strUrl, Map<String, String> paramMap, final HttpRequestCallBack myBack) {
        // Passes a null MyCallBack so the private dispatcher chooses the HttpRequestCallBack
        // branch.
        doPostRequest("", strUrl, null, paramMap, null, myBack);
    }

    /**
     * 执行POST请求
     */
    public void doPostRequest(String tag, String strUrl, Map<String, String> paramMap, final HttpRequestCallBack myBack) {
        doPostRequest(tag, strUrl, null, paramMap, null, myBack);
    }

    /**
     * 执行POST请求
     *
     * @param strUr     取data中字段的key
     * @param strUrl    地址
     * @param headerMap 请求头
     * @param paramMap  请求参数
     * @param myBack    回调
     */
    public void doPostRequest(String strUr, String strUrl, Map<String, String> headerMap, Map<String, String> paramMap, final MyCallBack myBack) {
        // Shared public entry for the MyCallBack POST overloads.
        doPostRequest(strUr, strUrl, headerMap, paramMap, myBack, null);
    }


    /**
     * The POST dispatcher; note that requestCallBack, the last argument, takes precedence, the
     * reverse of getRequest's argument order.
     */
    private void doPostRequest(String tag, String strUrl, Map<String, String> headerMap, Map<String, String> paramMap, final MyCallBack myBack, final HttpRequestCallBack requestCallBack) {
        dealParamEmptyEx(paramMap);
        if (requestCallBack != null)
            RxNet.create(RxNetService.class).postCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(tag, requestCallBack, this));
        else if (myBack != null)
            RxNet.create(RxNetService.class).postCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(myBack, this));
        else
            RxNet.create(RxNetService.class).postCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(tag, null, this));
    }

    /**
     * 执行POST请求，使用自定义超时
     */
    public void doPostRequestWithCustomTimeout(String strUrl, Map<String, String> paramMap, String timeout, final MyCallBack myBack) {
        // Only this path adds uid and ticket; it runs before blanking so those added values also
        // pass through dealParamEmptyEx.
        addUid(paramMap);
        dealParamEmptyEx(paramMap);
        // The timeout string is handed unchanged to RxNet.createCustomTimeOutService to build a
        // separate service for this call.
        if (myBack != null)
            RxNet.createCustomTimeOutService(RxNetService.class, timeout).postCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>(myBack, this));
        else
            RxNet.createCustomTimeOutService(RxNetService.class, timeout).postCallAddHeader(strUrl, paramMap).enqueue(new RetrofitCallback<>("", null, this));
    }

    /**
     * bing 分发错误， 给到BingCallBack和RequestCallback对应的回调
     *
     * @param httpRequestCallBack
     */
    public void onError(MyCallBack myCallBack, HttpRequestCallBack httpRequestCallBack, int errCode, String strErrorMsg) {
        // Each callback is wrapped in its own try, so a throwing MyCallBack does not stop the
        // HttpRequestCallBack from being told.
        if (myCallBack != null) {
            try {
                myCallBack.onError(new Exception(strErrorMsg));
            } catch (Exception e) {
                LogUtil.w("OkHttpManager.onError", e.getMessage());
            }
        }
        if (httpRequestCallBack != null) {
            try {
                // onFinish runs before onFailure; if onFinish throws, onFailure is skipped.
                httpRequestCallBack.onFinish();
                httpRequestCallBack.onFailure(errCode, strErrorMsg);
            } catch (Exception throwable) {
                LogUtil.w("OkHttpManager.onError", throwable.getMessage());
            }
        }

    }

    /**
     * Records a statistics event; with a url, the message and url are attached, and an empty url
     * records the bare key.
     */
    public static void buildParams(String key, String errorMsg, String url) {
        if (StringUtils3.isNotEmpty(url)) {

            Map<String, String> map = new HashMap<>(2);
            map.put("errorMsg", errorMsg);
            map.put("url", url);
            StatisticManager.get().onEvent(key, map);
        } else
            StatisticManager.get().onEvent(key);

    }

    /**
     * bing 分发返回， 给到BingCallBack和RequestCallback对应的回调
     *
     * @param httpRequestCallBack
     */
    private void onResponse(final MyCallBack myBack, HttpRequestCallBack httpRequestCallBack, final int resultCode, final String msg, final Object result) {

        // MyCallBack receives the converted result whatever the code; its exceptions are reported
        // to the crash reporter as well as logged.
        if (myBack != null) {
            try {
                myBack.onResponse(result);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                LogUtil.e("OkHttpManager.onResponse", e.getMessage());
            }
        }
        if (httpRequestCallBack != null) {
            try {
                // onFinish has its own try so that onSuccess or onFailure still runs when it
                // throws.
                httpRequestCallBack.onFinish();
            } catch (Exception e) {
                LogUtil.w("OkHttpManager.onResponse", e.getMessage());
            }
            // Both 200 and 0 count as success. Example: an envelope with code 401 and message "x"
            // gives onFailure(401, "x"); a -1 from the MyCallBack path also lands in onFailure.
            if (resultCode != 200 && resultCode != 0) {
                try {
                    httpRequestCallBack.onFailure(resultCode, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.w("OkHttpManager.onResponse", e.getMessage());
                }

            } else {
                try {
                    httpRequestCallBack.onSuccess(msg, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.w("OkHttpManager.onResponse", e.getMessage());
                }
            }

        }
    }

    /**
     * Entry point from RetrofitCallback for transport failures.
     */
    @Override
    public void onFailure(Call call, Throwable throwable, HttpRequestCallBack requestCallBack, MyCallBack baseCallBack) {
        dealErrorResult(call, throwable, requestCallBack, baseCallBack);
    }

    /**
     * Entry point from RetrofitCallback for any received reply, whatever its HTTP status.
     */
    @Override
    public void onResponse(String tag, Call call, Response response, HttpRequestCallBack requestCallBack, MyCallBack baseCallBack) {
        dealResponseResult(tag, call, response, requestCallBack, baseCallBack);
    }

    /**
     * 对网络请求错误返回的异常进行处理
     *
     * @param call
     * @param throwable
     * @param httpRequestCallBack
     * @param myCallBack
     */
    private void dealErrorResult(Call<ResponseBody> call, Throwable throwable, HttpRequestCallBack httpRequestCallBack, MyCallBack myCallBack) {
        // The url is only used for logging and statistics; it stays empty when the request has
        // none.
        String url = "";
        if (call.request() != null && call.request().url() != null) {
            url = call.request().url().toString();
            LogUtil.d("request_info_url", call.request().url().toString());
        }

        LogUtil.e("request_info", throwable.getClass().getName() + ", error: " + throwable.getLocalizedMessage());
        String errorMsg = "";
        // UnknownHostException, SocketException and SocketTimeoutException are all IOExceptions,
        // so they must be tested before the IOException branch; any other throwable gets the same
        // server error text.
        if (throwable instanceof UnknownHostException) {
            errorMsg = BasicConfig.INSTANCE.getAppContext().getString(R.string.net_error);
        } else if (throwable instanceof SocketException) {
            //默认错误文案（无网络）
            errorMsg = BasicConfig.INSTANCE.getAppContext().getString(R.string.room_network_anomaly);
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = BasicConfig.INSTANCE.getAppContext().getString(R.string.req_time_out);
        } else if (throwable instanceof IOException) {
            errorMsg = BasicConfig.INSTANCE.getAppContext().getString(R.string.server_error);
        } else {
            errorMsg = BasicConfig.INSTANCE.getAppContext().getString(R.string.server_error);
        }
        // Separate try blocks so a throwing MyCallBack does not stop the HttpRequestCallBack; the
        // statistics event is recorded only if the callback returned normally.
        try {
            if (myCallBack != null) {
                myCallBack.onError(new Exception(errorMsg));
                buildParams(";http_response_error", errorMsg, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("OkHttpManager.onError", e.getMessage());
        }

        try {
            if (httpRequestCallBack != null) {
                httpRequestCallBack.onFinish();
                // Transport errors always report DEFAULT_CODE_ERROR, never an HTTP or server code.
                httpRequestCallBack.onFailure(DEFAULT_CODE_ERROR, errorMsg);
                buildParams(";http_response_error", errorMsg, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("OkHttpManager.onError", e.getMessage());
        }
    }

    /**
     * 对网络请求回调的response进行处理
     *
     * @param call
     * @param response
     * @param httpRequestCallBack
     * @param myCallBack
     */
    private void dealResponseResult(String tag, Call<ResponseBody> call, Response<ResponseBody> response, HttpRequestCallBack httpRequestCallBack, MyCallBack myCallBack) {
        // Defaults for an envelope with no "code"/"errno" or "message" field.
        String strResult = "";
        int resultCode = DEFAULT_CODE_ERROR;
        String msg = default_error_msg;
        String url = "";
        // Without callbacks the body is never read, so decryptParams does not run and
        // errorEventRelay gets nothing for such requests.
        if (myCallBack == null && httpRequestCallBack == null) {
            return;
        }

        if (call.request() != null && call.request().url() != null) {
            url = call.request().url().toString();
            LogUtil.d("request_info", "code-->>" + response.code() + "\nurl-->>" + call.request().url().toString());
        }

        // A null response is reported with the default code and message.
        if (response == null) {
            buildParams(";http_response_null", default_error_msg, url);
            onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);

            LogUtil.e("request_info", "response_body_error-->>\n" + "response is none");
            return;
        }

        // Retrofit gives a body only for successful HTTP statuses; other statuses go to the
        // errorBody branch below.
        if (response.body() != null) {
            try {
                // Reading the body consumes it, so it must happen exactly once, here.
                strResult = decryptParams(response.body());
                LogUtil.d("request_info", "response_body-->>\n" + strResult);
            } catch (Exception e) {
                LogUtil.e("request_info", "response_body_error-->>\n" + e.getMessage());
                onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
                buildParams(";http_response_decrypt", default_error_msg, url);
                return;
            }

            Object object = null;

            //BingCallBack
            if (myCallBack != null) {
                try {
                    // Types are matched by their string form: SafeJson gives a parsed JSON object,
                    // String gives the raw text, anything else goes through Gson into mType. This
                    // path converts the whole decrypted text, not the "data" field.
                    if (myCallBack.mType.toString().equals(SafeJson.class.toString())) {
                        object = SafeJson.fromVarargs(strResult);
                    } else if (myCallBack.mType.toString().equals(String.class.toString())) {
                        object = strResult;
                    } else {
                        object = mGson.fromJson(strResult, myCallBack.mType);
                    }
                    // The -1 code is a placeholder; MyCallBack's onResponse ignores the code.
                    onResponse(myCallBack, httpRequestCallBack, -1, "", object);
                } catch (Exception e) {
                    LogUtil.e("request_info", "response_body_error_myCallBack-->>\n" + e.getMessage());
                    onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
                    buildParams(";http_response_decrypt_type", default_error_msg, url);
                }
            }

            //RequestCallback
            if (httpRequestCallBack != null) {
                try {
                    // The envelope is parsed again here for the HttpRequestCallBack path.
                    JSONObject ob = new JSONObject(strResult);

                    if (ob.has("data") && !ob.isNull("data")) {
                        // Example: tag "list" with {"data":{"list":[1,2]}} takes the text "[1,2]";
                        // if "data" is not an object or lacks the key, getString throws and the
                        // catch reports an error.
                        if (StringUtils3.isNotEmpty(tag)) {
                            JSONObject dataObj = ob.getJSONObject("data");
                            object = dataObj.getString(tag);
                        } else {
                            object = ob.getString("data");
                        }
                        // A null mType converts through Gson into Object, giving maps, lists,
                        // doubles or strings; a String type leaves the text unchanged. With "data"
                        // missing or null, the result is whatever the MyCallBack branch above
                        // left, or null.
                        if (httpRequestCallBack.mType == null) {
                            object = mGson.fromJson(String.valueOf(object), Object.class);
                        } else if (httpRequestCallBack.mType.toString().equals(SafeJson.class.toString())) {
                            object = SafeJson.fromVarargs(String.valueOf(object));
                        } else if (!httpRequestCallBack.mType.toString().equals(String.class.toString())) {
                            object = mGson.fromJson(String.valueOf(object), httpRequestCallBack.mType);
                        }
                    }
                    // "code" is preferred over "errno"; with neither, the DEFAULT_CODE_ERROR
                    // default sends the reply to onFailure.
                    if (ob.has("code") && !ob.isNull("code")) {
                        resultCode = ob.getInt("code");
                    } else if (ob.has("errno") && !ob.isNull("errno")) {
                        resultCode = ob.getInt("errno");
                    }

                    // A missing or null "message" falls back to default_error_msg, so onSuccess
                    // then receives that error text as its message.
                    if (ob.has("message") && !ob.isNull("message")) {
                        msg = ob.getString("message");
                    }else {
                        msg = default_error_msg;
                    }

                    onResponse(myCallBack, httpRequestCallBack, resultCode, msg, object);
                } catch (Exception e) {
                    LogUtil.e("request_info", "response_body_error_callBack-->>\n" + e.getMessage());
                    onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
                    buildParams(";http_response_decrypt_type", default_error_msg, url);
                }
            }
        } else {
            // The error body is read only for the log; callbacks get DEFAULT_CODE_ERROR and the
            // default message, not the HTTP status.
            if (response.errorBody() != null) {
                try {
                    strResult = response.errorBody().string();
                    onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
                    LogUtil.e("request_info", "response_body_errorBody-->>\n" + strResult);
                } catch (IOException e) {
                    onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
                    LogUtil.e("request_info", "response_body_errorBody-->>\n" + strResult + ", IOException: " + e.getLocalizedMessage());
                }
            } else {
                onError(myCallBack, httpRequestCallBack, DEFAULT_CODE_ERROR, default_error_msg);
            }
            // Recorded for every reply without a body, whether or not an error body was present.
            buildParams(";http_response_body_null", default_error_msg, url);
        }

    }


    /**
     * 解密参数
     */
    public String decryptParams(ResponseBody data) throws Exception {
        // Reads the body text and parses it with SafeJson; any failure is replaced by a generic
        // exception whose message is the localized return_data_error text.
        String dataOrigin = "";
        JSONObject jo = null;
        try {
            dataOrigin = data.string();
            LogUtil.d("request_info", "-pre_decrypt_body-->>\n" + dataOrigin);
            jo = SafeJson.fromVarargs(dataOrigin);
        } catch (Exception e) {
            LogUtil.e("request_info", "-decryptParams-->>\n" + e.getLocalizedMessage());
            e.printStackTrace();
            throw new Exception(BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.return_data_error));
        }

        // 非200的code进行分发
        if (jo.has("code")) {
            // A non-numeric "code" makes getInt throw here, which dealResponseResult handles like
            // a decryption failure.
            int code = jo.getInt("code");
            String msg = jo.optString("message");
            if (code != 200) {
                errorEventRelay.accept(new Pair<>(code, msg));
            }
        }

        // Replies without "ed" are returned as read, unencrypted.
        if (!jo.has("ed")) {
            return dataOrigin;
        }

        String decryptString;
        try {
            // With no app context the result is an empty string, which the HttpRequestCallBack
            // path's JSON parse then rejects.
            decryptString = BasicConfig.INSTANCE.getAppContext() != null ? JniUtils.decryptWithAk(BasicConfig.INSTANCE.getAppContext(), jo.getString("ed")) : "";
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getLocalizedMessage());
            CrashReport.postCatchedException(e);
            // Native decryption errors are also sent to the crash reporter before being replaced
            // by the generic message.
            throw new Exception(BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.return_data_error));
        }

        LogUtil.d("request_info", "-decrypted_body-->>\n" + decryptString);

        return decryptString;
    }

    /**
     * 如果传入的参数的值有空字符，则默认转换为空串
     *
     * @param parameter 请求参数
     */
    public static void dealParamEmptyEx(Map<String, String> parameter) {
        // Replacing the value of an existing key is not a structural change, so putting during
        // keySet iteration does not throw for HashMap.
        if (parameter != null) {
            for (String key : parameter.keySet()) {
                if (StringUtils3.isEmpty(parameter.get(key))) {
                    parameter.put(key, "");
                }
            }
        }
    }

    /**
     * 加密请求参数
     *
     * @throws Exception 自己处理
     */
    public static void encryptParams(Map<String, String> parameter) throws Exception {
        // Joins the entries as key=urlencoded-value pairs with "&", encrypts the text and replaces
        // the whole map with a single "ed" entry. An empty map or a missing app context leaves the
        // map unchanged.
        try {
            if (BasicConfig.INSTANCE.getAppContext() != null) {
                if (parameter != null && !parameter.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (Map.Entry<String, String> entry : parameter.entrySet()) {
                        builder.append(entry.getKey())
                                .append("=")
                                .append(URLEncoder.encode(entry.getValue(), "utf-8"))
                                .append("&");
                    }
                    // Drops the trailing "&"; the map is non-empty here, so the builder is too.
                    String preEncryptBody = builder.substring(0, builder.length() - 1);
                    LogUtil.d("request_info", "-pre_encrypt_body-->>\n" + preEncryptBody);
                    // If JniUtils.c throws after this point, the map stays empty. A null value
                    // instead throws earlier in URLEncoder.encode, leaving the map untouched. Both
                    // are logged and rethrown to the caller.
                    parameter.clear();
                    preEncryptBody = JniUtils.encryptWithAk(BasicConfig.INSTANCE.getAppContext(), preEncryptBody);
                    parameter.put("ed", preEncryptBody);
                    LogUtil.d("request_info", "-pre_encrypted_body-->>\n" + preEncryptBody);
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "encryptParams error:" + e.getMessage());
            throw e;
        }
    }

    /**
     * The parameters as one encrypted text, for the OSS token request's "ed" field: values
     * URL-encoded as in {@link #encryptParams(Map)}, the map itself left as it is.
     */
    public String ossEncrypt(Map<String, String> parameter) throws Exception {
        // Separators are added before each entry instead of trimming afterwards, and null values
        // become "" so URLEncoder never receives null.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey())
                    .append("=")
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8"));
        }
        // Returns the encrypted text only; the caller decides where to place it.
        return JniUtils.encryptWithAk(BasicConfig.INSTANCE.getAppContext(), builder.toString());
    }

    /**
     * The "t" and "sn" headers for a request of these parameters, signed as
     * {@link #getSignHeaderInSync(String, Map, Map)} does; the caller's map is not changed.
     */
    public Map<String, String> getSignHeader(String strUrl, Map<String, String> paramsMap) {
        // The copy absorbs the merge done by getSignHeaderInSync; with a null header the result
        // holds just "t" and "sn".
        return getSignHeaderInSync(strUrl, null, paramsMap == null ? null : new HashMap<>(paramsMap));
    }

    /**
     * Must run before signing or error handling: it loads signKey through JniUtils and the
     * fallback message from resources.
     */
    public void init(Context context) {
        signKey = JniUtils.getDk(context, 0);
        default_error_msg = context.getString(R.string.room_network_anomaly);
    }

    /**
     * Captures its type argument by reflection, so it must be subclassed with a concrete type,
     * e.g. new MyCallBack<UserInfo>(){}; mType is then UserInfo and the reply is converted into
     * it.
     */
    @Deprecated
    public static abstract class MyCallBack<T> {
        Type mType;

        public MyCallBack() {
            // getClass() is the concrete subclass, so the type argument comes from the subclass
            // declaration.
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass has a plain Class as superclass and no type argument to read, so
            // construction fails.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Canonicalizing gives Gson's own Type forms, which dealResponseResult compares by
            // toString and passes to fromJson.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        /**
         * Receives the reply converted to T, or the raw text or parsed JSON for String and
         * SafeJson.
         */
        public abstract void onResponse(T response);

        /**
         * Receives an Exception whose message is the text chosen in dealErrorResult or onError.
         */
        public abstract void onError(Exception e);
    }
}
