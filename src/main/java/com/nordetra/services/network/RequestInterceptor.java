/*
 * Rewrites each outgoing request so that it carries the Cache-Control of the policy set here.
 * Because intercept reads the field on every call, the policy can be changed after the client is
 * built.
 */
package com.nordetra.services.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts its API's cache policy on every request. AuthMethod.None adds no credentials.
 */
public class RequestInterceptor implements Interceptor {

    public enum AuthMethod {
        None
    }

    private final AuthMethod authMethod;
    private NetworkCacheControl.CACHE_MODELS cachePolicy = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;

    public RequestInterceptor(AuthMethod authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public RequestInterceptor setCachePolicy(NetworkCacheControl.CACHE_MODELS cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // DEFAULT_CACHE_POLICY holds null, so in that case the request keeps whatever
        // Cache-Control it came with.
        if (cachePolicy.cacheControl != null) {
            request.cacheControl(cachePolicy.cacheControl);
        }
        return chain.proceed(request.build());
    }
}
