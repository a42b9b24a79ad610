/*
 * Retrofit declaration of streaming GET downloads that take a full URL. The companion object
 * builds one shared OkHttp client, Gson instance and Retrofit. Each create() call returns a
 * service proxy backed by that same Retrofit.
 */
package com.pelridor.xchat_core.libcommon.net.download

import io.reactivex.Single
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelridor.xchat_core.UriProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody


    @Streaming
    @GET
    fun download2(@Url url: String): Single<ResponseBody>

    companion object {

        val okHttpClient: OkHttpClient = OkHttpClient()

        val gson: Gson =
            GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .serializeNulls()
                    .create()

        // Retrofit requires a base URL, but an absolute @Url argument replaces it for these calls.
        private val retrofit: Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(UriProvider.JAVA_WEB_URL)
                    .build()

        fun create(): DownloadService {
            return retrofit.create(DownloadService::class.java)
        }
    }
}
