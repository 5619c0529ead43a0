/*
 * Holds one network client for all API calls. Each request passes through the interceptors in the
 * order they were added. The token header is attached first, so the later response and logging
 * interceptors see the final request. Full request and response bodies are logged.
 */
package com.braleno.common.model.net

import com.braleno.common.model.store.UserInfoStore
import com.hjq.gson.factory.GsonFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 唯一的 Retrofit：地址取 Hosts.getBaseHost()（首次使用时的环境），登录后每个请求带 token 头；
 * 响应中的 encryptContent 由 ResponseLogInterCeptor 解密。协程接口与 Rx 接口（ApiService）共用。
 */
object RetrofitClient {

    const val HEADER_TOKEN = "token"

    private val tokenInterceptor = Interceptor { chain ->
        val token: String? = UserInfoStore.getToken()
        val request = chain.request()
        chain.proceed(
            if (token.isNullOrEmpty()) request
            else request.newBuilder().header(HEADER_TOKEN, token).build()
        )
    }

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(tokenInterceptor)
        .addInterceptor(ResponseLogInterCeptor())
        .addInterceptor(HttpLoggingInterceptor(HttpLogInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()

    @JvmField
    val RETROFIT: Retrofit = Retrofit.Builder()
        .baseUrl(Hosts.getBaseHost())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
