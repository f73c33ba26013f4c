package com.pelsavia.app.network;

import com.pelsavia.app.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.zh5;
import unnamed.zu3;

/**
 * T is the API interface; each getApiServiceInstance call makes a new proxy from the shared
 * Retrofit.
 */
public class RetrofitManager<T> {
    private Retrofit retrofit;

    public T getApiServiceInstance(Class<T> retrofitInterface) {
        return retrofit.create(retrofitInterface);
    }


    /**
     * Builder timeouts are in seconds; any not set stay 0 and are passed as 0.
     */
    private zh5 genericClient(Builder builder) {
        zh5.a okHttpClientBuilder = new zh5.a()
                .e(builder.connectTimeout, TimeUnit.SECONDS)
                .M(builder.readTimeout, TimeUnit.SECONDS)
                .L(builder.writeTimeout, TimeUnit.SECONDS);

        //添加拦截器
        if (CollectionUtils.isNotEmpty(builder.interceptors)) {
            for (zu3 interceptor : builder.interceptors) {
                okHttpClientBuilder.a(interceptor);
            }
            // Cleared after copying, so a second build() from the same Builder gets a client
            // without these interceptors.
            builder.interceptors.clear();
        }
        return okHttpClientBuilder.b();
    }

    /**
     * Gson converter: response classes such as JsonResponse are filled by field name.
     */
    private RetrofitManager(Builder builder) {
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(genericClient(builder))
                .build();

    }

    public static class Builder {
        /**
         * Interceptors are added to the client in the order they were added here.
         */
        final List<zu3> interceptors = new ArrayList<>(); //可能会有多个Intercepter
        private String baseUrl;
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;


        /**
         * Rejects null at once rather than at build time.
         */
        public Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("baseUrls == null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(zu3 interceptor) {
            interceptors.add(interceptor);
            return this;
        }


        /**
         * 设置连接超时时间（秒）
         */
        public Builder connectTimeout(long timeout) {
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
