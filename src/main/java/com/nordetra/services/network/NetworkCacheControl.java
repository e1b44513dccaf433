/*
 * Holds the cache policies that RequestInterceptor reads, each fixed to one OkHttp CacheControl
 * that is built when the enum loads.
 */
package com.nordetra.services.network;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

public class NetworkCacheControl {

    /**
     * The Cache-Control that each model puts on a request; the default one adds none.
     */
    public enum CACHE_MODELS {
        DEFAULT_CACHE_POLICY(null),
        /**
         * Sent as no-cache, so OkHttp always goes to the network for the request.
         */
        NO_CACHE(CacheControl.FORCE_NETWORK),
        /**
         * Sent as max-age=300, which is 5 × 60 seconds.
         */
        SHORT_LIVED_CACHE(new CacheControl.Builder().maxAge(5, TimeUnit.MINUTES).build());

        final CacheControl cacheControl;

        CACHE_MODELS(CacheControl cacheControl) {
            this.cacheControl = cacheControl;
        }
    }
}
