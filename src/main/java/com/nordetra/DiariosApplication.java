/*
 * Creates the HTTP cache and the network singletons once when the process starts, and keeps the
 * application reachable through a static accessor so that code without a Context can get at them.
 * Each API client asks getOkHttpClient for its own OkHttpClient. That client adds the API's own
 * interceptors but stores responses in the one cache built here.
 */
package com.nordetra;

import android.app.Application;
import android.content.Context;

import com.nordetra.services.network.BreakingNewsApiService;
import com.nordetra.services.network.DiariosApiService;
import com.nordetra.services.network.RestServiceBuilder;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's Application: builds the network layer once and hands it out to the services.
 */
public class DiariosApplication extends Application {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the shared disk cache may hold.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Null until onCreate runs; get() hands it out without any check.
     */
    private static DiariosApplication instance;

    private Cache httpCache;
    private RestServiceBuilder restServiceBuilder;
    private DiariosApiService diariosApiService;
    private BreakingNewsApiService breakingNewsApiService;

    public static DiariosApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the services below are built, so any of them that calls
        // DiariosApplication.get() while being constructed already finds this instance.
        instance = this;
        httpCache = new Cache(new File(getCacheDir(), "http"), HTTP_CACHE_SIZE);
        restServiceBuilder = new RestServiceBuilder();
        diariosApiService = new DiariosApiService();
        breakingNewsApiService = new BreakingNewsApiService();
    }

    /**
     * A new client for each API; all of them share the one HTTP cache.
     */
    public OkHttpClient getOkHttpClient(Interceptor interceptor, Interceptor interceptorNetwork) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(httpCache);
        // A null interceptor is skipped, so a client may have either kind, both or none.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (interceptorNetwork != null) {
            builder.addNetworkInterceptor(interceptorNetwork);
        }
        return builder.build();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public RestServiceBuilder getRestServiceBuilder() {
        return restServiceBuilder;
    }

    public DiariosApiService getDiariosAppService() {
        return diariosApiService;
    }

    public BreakingNewsApiService getBreakingNewsApiService() {
        return breakingNewsApiService;
    }
}
