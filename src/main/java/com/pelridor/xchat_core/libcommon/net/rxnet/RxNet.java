package com.pelridor.xchat_core.libcommon.net.rxnet;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.manager.ServerApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p> Retrofit client of the app's server</p>
 * The base URL is a setting: the system property {@value #BASE_URL_PROPERTY} when set, else
 * UriProvider.JAVA_WEB_URL (which the environment and DomainChecker set), else the URL given to
 * {@link #init(String)}. {@link #refreshBaseUrl()} reads it again and drops the services made so far.
 */
public class RxNet {

    public static final String BASE_URL_PROPERTY = "xchat.api.url";
    private static final long DEFAULT_TIMEOUT_SECONDS = 15;

    private static volatile RxNet sInstance;
    private static volatile String sInitUrl;

    private final OkHttpClient mOkHttpClient;
    private volatile Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    private RxNet() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor())
                .build();
        mRetrofit = buildRetrofit(mOkHttpClient, currentBaseUrl());
    }

    public static RxNet get() {
        if (sInstance == null) {
            synchronized (RxNet.class) {
                if (sInstance == null) {
                    sInstance = new RxNet();
                }
            }
        }
        return sInstance;
    }

    /**
     * Sets the fallback server URL and rebuilds the client.
     */
    public static void init(String baseUrl) {
        sInitUrl = baseUrl;
        get().refreshBaseUrl();
    }

    public static <T> T create(Class<T> service) {
        return get().getService(service);
    }

    /**
     * A service whose calls wait {@code timeout} seconds (the default when not a number).
     */
    public static <T> T createCustomTimeOutService(Class<T> service, String timeout) {
        long seconds = DEFAULT_TIMEOUT_SECONDS;
        try {
            seconds = Long.parseLong(timeout.trim());
        } catch (Exception ignored) {
        }
        RxNet net = get();
        OkHttpClient client = net.mOkHttpClient.newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
        return buildRetrofit(client, currentBaseUrl()).create(service);
    }

    public ServerApi getServerApi() {
        return getService(ServerApi.class);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T getService(Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            mServices.put(service, cached);
        }
        return (T) cached;
    }

    public synchronized void refreshBaseUrl() {
        mRetrofit = buildRetrofit(mOkHttpClient, currentBaseUrl());
        mServices.clear();
    }

    public String getBaseUrl() {
        return mRetrofit.baseUrl().toString();
    }

    static String currentBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = UriProvider.JAVA_WEB_URL;
        }
        if (TextUtils.isEmpty(url)) {
            url = sInitUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = "http://localhost/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Signs each request as OkHttpManager does: the "t" and "sn" headers over its query
     * parameters and, for a form, its fields.
     */
    private static final class SignInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            Map<String, String> params = new HashMap<>();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    params.put(form.name(i), form.value(i));
                }
            }
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> header : OkHttpManager.getSignHeaderInSync(url.toString(), null, params).entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }
    }

    private static Retrofit buildRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
