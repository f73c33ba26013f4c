/*
 * Builds one Retrofit instance from Builder settings and hands out API service proxies from it.
 * The Builder collects the base URL, timeouts in seconds and interceptors. build passes the
 * Builder to the private constructor, which makes the OkHttp client through genericClient and
 * wires in the Gson converter and main-thread callback delivery. Instances can only be made
 * through Builder, since the constructor is private.
 */
package com.pelsavia.app.network;

import android.os.Handler;
import android.os.Looper;

import com.pelsavia.app.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RetrofitManager<T> {
    private Retrofit retrofit;

    /**
     * Each call asks Retrofit for a fresh proxy of the interface, and all of them share the
     * instance built in the constructor.
     */
    public T getApiServiceInstance(Class<T> retrofitInterface) {
        return retrofit.create(retrofitInterface);
    }


    /**
     * All three timeouts are read as seconds; a timeout that was never set stays 0, which OkHttp
     * treats as no timeout.
     */
    private OkHttpClient genericClient(Builder builder) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS);

        //添加拦截器
        if (CollectionUtils.isNotEmpty(builder.interceptors)) {
            for (Interceptor interceptor : builder.interceptors) {
                okHttpClientBuilder.addInterceptor(interceptor);
            }
            // Clearing the Builder's list means a second build from the same Builder gets no
            // interceptors unless they are added again.
            builder.interceptors.clear();
        }
        return okHttpClientBuilder.build();
    }

    /**
     * Gson converter: response classes such as JsonResponse are filled by field name. Replies are
     * handed to the callbacks on the main thread, as Retrofit does by itself on a device (it takes
     * that only from a Dalvik VM, so it is set here for every runtime).
     */
    private RetrofitManager(Builder builder) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .client(genericClient(builder))
                .build();

    }

    public static class Builder {
        /**
         * Kept in insertion order, which is the order OkHttp runs them in; genericClient empties
         * this list once it has used it.
         */
        final List<Interceptor> interceptors = new ArrayList<>(); //可能会有多个Intercepter
        private String baseUrl;
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;


        /**
         * Only null is rejected here; an unset or malformed URL fails later, when Retrofit is
         * built in the constructor.
         */
        public Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("baseUrls == null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }


        /**
         * 设置连接超时时间（秒）
         */
        public Builder connectTimeout(long timeout) {
            // Zero is accepted and leaves the timeout off; only negative values throw.
            if (timeout < 0) {
                throw new IllegalArgumentException("timeout < 0");
            }
            connectTimeout = timeout;
            return this;
        }

        /**
         * 设置读取超时时间（秒）
         */
        public Builder readTimeout(long timeout) {
            if (timeout < 0) {
                throw new IllegalArgumentException("timeout < 0");
            }
            readTimeout = timeout;
            return this;
        }

        /**
         * 设置写超时时间（秒）
         */
        public Builder writeTimeout(long timeout) {
            if (timeout < 0) {
                throw new IllegalArgumentException("timeout < 0");
            }
            writeTimeout = timeout;
            return this;
        }


        public RetrofitManager build() {
            return new RetrofitManager(this);
        }
    }
}
