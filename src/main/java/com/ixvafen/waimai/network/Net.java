/*
 * Builds a Retrofit ApiService with Gson conversion and RxJava call adapters; each call makes a
 * new OkHttpClient and Retrofit. getService adds an interceptor that puts the stored RToken on
 * every request, while getService1 sends requests without it.
 */
package com.ixvafen.waimai.network;

import com.ixvafen.waimai.base.BaseApp;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the ApiService. The base URL is the system property rider.base.url, else Const.BASE_URL.
 */
public class Net {

    // 带RToken的接口
    public static ApiService getService() {
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read at request time, not when the service is built, so a service
                // made before login sends the token once it is stored.
                String token = BaseApp.getModel().getRtoken();
                // A missing token is sent as an empty header value rather than leaving the header
                // out.
                Request request = chain.request().newBuilder()
                        .header("RToken", token == null ? "" : token)
                        .build();
                return chain.proceed(request);
            }
        });
        return create(client);
    }

    // 登录、注册
    public static ApiService getService1() {
        return create(new OkHttpClient());
    }

    private static ApiService create(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rider.base.url", Const.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
