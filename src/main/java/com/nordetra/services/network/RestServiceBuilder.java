/*
 * Builds the Retrofit clients for the three remote APIs and keeps them for the lifetime of the
 * builder. The constructor builds every client at once. Each client shares one recipe: a Gson
 * converter with a fixed date format, an RxJava call adapter, and an OkHttp client obtained from
 * the application. That OkHttp client gets a RequestInterceptor whose auth method and cache policy
 * depend on the API interface. Services reach the shared instance through get() and read the built
 * clients through the getters.
 */
package com.nordetra.services.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordetra.DiariosApplication;
import com.nordetra.services.network.api.BreakingNewsApi;
import com.nordetra.services.network.api.DiariosApi;
import com.nordetra.services.network.api.MetadataApi;
import com.nordetra.utils.Constants;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceBuilder {
    /**
     * Package-private and assigned only in buildDiariosApi; stays null if buildAllApis is
     * overridden without building it.
     */
    DiariosApi diariosApi;
    BreakingNewsApi breakingNewsApi;
    MetadataApi metadataApi;

    /**
     * Clients are built eagerly, so the application's OkHttp factory must already be usable when
     * this runs.
     */
    public RestServiceBuilder() {
        buildAllApis();
    }

    /**
     * Dates in JSON are parsed as "yyyy-MM-dd HH:mm:ss"; a different server format fails
     * conversion. The base URL should end with "/", as Retrofit requires.
     */
    private <T> T build(String baseURL, Interceptor interceptor, Interceptor interceptorNetwork, Class<T> apiService) {
        //Create a new Gson object
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        //Create a retrofit definition for the specified service
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(baseURL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(DiariosApplication.get().getOkHttpClient(interceptor, interceptorNetwork))
                .build();

        //Return the requested service
        return retrofit.create(apiService);
    }

    /**
     * Protected so subclasses can build a different set of clients. It runs from the constructor,
     * so an override executes before the subclass's own field initializers.
     */
    protected void buildAllApis() {
        buildDiariosApi();
    }

    /**
     * Besides DiariosApi, this also builds the breaking-news and metadata clients, each against
     * its own base URL from Constants.
     */
    private void buildDiariosApi() {
        // Diarios App API
        diariosApi = build(Constants.URL_SERVER, getRequestInterceptor(DiariosApi.class), null, DiariosApi.class);

        // Breaking News
        breakingNewsApi = build(Constants.URL_BREAKING_NEWS, getRequestInterceptor(BreakingNewsApi.class), null, BreakingNewsApi.class);

        // Meta Data
        metadataApi = build(Constants.URL_FAVORITE_SCRAPER, getRequestInterceptor(MetadataApi.class), null, MetadataApi.class);
    }

    public DiariosApi getDiariosApi() {
        return diariosApi;
    }

    public BreakingNewsApi getBreakingNewsApi() {
        return breakingNewsApi;
    }

    public MetadataApi getMetadataApi() {
        return metadataApi;
    }

    /**
     * DiariosApi gets no caching, and BreakingNewsApi gets a short-lived cache. Any other
     * interface, such as MetadataApi, falls through with a null auth method and the default cache
     * policy.
     */
    private RequestInterceptor getRequestInterceptor(Class<?> apiService) {
        RequestInterceptor.AuthMethod authMethod = null;
        NetworkCacheControl.CACHE_MODELS cacheModel = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;

        // isAssignableFrom also matches sub-interfaces of DiariosApi, not only the exact class.
        if (DiariosApi.class.isAssignableFrom(apiService)) {
            authMethod = RequestInterceptor.AuthMethod.None;
            cacheModel = NetworkCacheControl.CACHE_MODELS.NO_CACHE;

        } else if (BreakingNewsApi.class.isAssignableFrom(apiService)) {
            authMethod = RequestInterceptor.AuthMethod.None;
            cacheModel = NetworkCacheControl.CACHE_MODELS.SHORT_LIVED_CACHE;
        }

        return new RequestInterceptor(authMethod)
            .setCachePolicy(cacheModel);
    }

    /**
     * Returns the application-held instance, so all callers share the same built clients.
     */
    public static RestServiceBuilder get() {
        return DiariosApplication.get().getRestServiceBuilder();
    }
}
