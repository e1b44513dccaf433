/*
 * Checks that the application's onCreate, which Robolectric runs before each test, leaves the
 * network singletons in place. It also checks that getOkHttpClient puts each interceptor in the
 * right list while all clients share one cache.
 */
package com.nordetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordetra.services.network.BreakingNewsApiService;
import com.nordetra.services.network.DiariosApiService;
import com.nordetra.services.network.NetworkWorker;
import com.nordetra.services.network.RestServiceBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Robolectric creates the app from the manifest, and its start joins the network layer. */
@RunWith(RobolectricTestRunner.class)
public class DiariosApplicationTest {

    @Test
    public void startBuildsAndHandsOutTheNetworkLayer() {
        // Non-null only because onCreate has already run, since that is the one place where
        // instance is set.
        DiariosApplication app = DiariosApplication.get();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app.getApplicationContext(), app.getAppContext());

        // The static RestServiceBuilder.get() must give back the very object that onCreate built,
        // not a second one.
        RestServiceBuilder builder = RestServiceBuilder.get();
        assertSame(app.getRestServiceBuilder(), builder);
        assertNotNull(builder.getDiariosApi());
        assertNotNull(builder.getBreakingNewsApi());
        assertNotNull(builder.getMetadataApi());
        assertNotNull(DiariosApiService.get());
        // Calling get() twice and comparing by identity shows that each service is held once, not
        // made anew per call.
        assertSame(DiariosApiService.get(), DiariosApiService.get());
        assertNotNull(BreakingNewsApiService.get());
        assertSame(BreakingNewsApiService.get(), BreakingNewsApiService.get());
        assertSame(NetworkWorker.get(), NetworkWorker.get());
    }

    @Test
    public void eachClientGetsTheGivenInterceptorsOverOneCache() {
        DiariosApplication app = DiariosApplication.get();
        // Passes every request on untouched, so only its place in each client's lists is under
        // test.
        Interceptor interceptor = chain -> chain.proceed(chain.request());
        OkHttpClient application = app.getOkHttpClient(interceptor, null);
        OkHttpClient network = app.getOkHttpClient(null, interceptor);

        assertEquals(List.of(interceptor), application.interceptors());
        assertTrue(application.networkInterceptors().isEmpty());
        assertEquals(List.of(interceptor), network.networkInterceptors());
        assertTrue(network.interceptors().isEmpty());
        // Two clients share one Cache object, so responses stored for one API sit in the same
        // cache as the other's.
        assertSame(application.cache(), network.cache());
        assertEquals(new File(app.getCacheDir(), "http"), application.cache().directory());
    }
}
