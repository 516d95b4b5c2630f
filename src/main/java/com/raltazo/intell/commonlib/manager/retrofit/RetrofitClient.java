/*
 * Builds one Retrofit per call to getInstance, each on an OkHttp client derived from BASE_CLIENT,
 * optionally with a header interceptor and a disk cache. The cache is created once and shared by
 * every cached client. In a cached client, CacheIntercept turns the caller's "cache" request
 * header into the response's max-age, so the shared Cache stores that response. request() then
 * runs a service Observable through RxSchedulers and hands the result to a BusinessSubscriber.
 */
package com.raltazo.intell.commonlib.manager.retrofit;

import android.content.Context;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.DefaultIntercept;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Builds Retrofit services: Gson bodies, RxJava Observables. All clients share one connection
 * pool; a cached client keeps a request's "cache: seconds" header as the response's max-age.
 */
public class RetrofitClient {

    /**
     * Every client comes from newBuilder() on this one instance, so they share its connection pool
     * and dispatcher.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static Cache cache;

    private final Retrofit retrofit;

    private RetrofitClient(Context context, String baseUrl, Interceptor intercept, boolean cached) {
        OkHttpClient.Builder builder = BASE_CLIENT.newBuilder();
        if (intercept != null) {
            // Added as an application interceptor, so it runs once per call, before the cache is
            // consulted.
            builder.addInterceptor(intercept);
        }
        if (cached) {
            // As a network interceptor, CacheIntercept sees only responses fetched from the
            // server, not those served from the cache.
            builder.cache(getCache(context)).addNetworkInterceptor(new CacheIntercept());
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance(Context context, String baseUrl) {
        return new RetrofitClient(context, baseUrl, null, false);
    }

    public static RetrofitClient getInstance(Context context, String baseUrl, DefaultIntercept intercept, boolean cached) {
        return new RetrofitClient(context, baseUrl, intercept, cached);
    }

    private static synchronized Cache getCache(Context context) {
        if (cache == null) {
            // 10 * 1024 * 1024 is 10,485,760 bytes under the "http" folder of the cache dir. The
            // context of the first cached client fixes the folder for all later ones.
            cache = new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
        }
        return cache;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Runs the request off the main thread and delivers to the subscriber on it. */
    public static <T> void request(Observable<T> observable, BusinessSubscriber<T> subscriber) {
        observable.compose(RxSchedulers.<T>io_main()).subscribe(subscriber);
    }

    static class CacheIntercept implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String maxAge = request.header("cache");
            // The "cache" header is stripped before sending, so the server never receives it.
            Response response = chain.proceed(request.newBuilder().removeHeader("cache").build());
            if (maxAge == null) {
                return response;
            }
            return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "max-age=" + maxAge).build();
        }
    }
}
