package com.pelridor.xchat_core.libcommon.net.rxnet;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * <p> Generic calls of OkHttpManager: any URL, parameters as a map, raw body back</p>
 */
public interface RxNetService {

    @GET
    Call<ResponseBody> getCallAddHeader(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postCallAddHeader(@Url String url, @FieldMap Map<String, String> params);
}
