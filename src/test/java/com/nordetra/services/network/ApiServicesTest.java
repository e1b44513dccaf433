/*
 * Calls every DiariosApiService and BreakingNewsApiService method end to end over real HTTP,
 * catching each outcome in a Result that pumps the main looper until the callback comes.
 * Assertions compare the parsed DTOs with the server's data file. Where headers or query strings
 * matter, assertReceived looks for the request line the server logged to .stub/stub.log. The tests
 * do not start that server; each assumes it is already running.
 */
package com.nordetra.services.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordetra.dtos.ClimaResponseDto;
import com.nordetra.dtos.ConfiguracionResponseDto;
import com.nordetra.dtos.DiarioResponseDto;
import com.nordetra.dtos.EstanteResponseDto;
import com.nordetra.dtos.IdiomaResponseDto;
import com.nordetra.dtos.MarqueesDto;
import com.nordetra.dtos.MarquesinaDto;
import com.nordetra.dtos.api.CategoryDto;
import com.nordetra.dtos.api.PostDto;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.services.network.types.callback.GenericCallback;
import com.nordetra.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * The app's API services against the stand-in that stubs/run starts on
 * stubs/data.json; what the stand-in received is read from its log.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {

    /** Records what reaches the callback, and whether it came on the main thread. */
    static class Result<T> implements GenericCallback<T, ServerError> {
        T response;
        ServerError error;
        boolean done;
        /**
         * Starts true and is only ever ANDed, so a single delivery off the main looper fails await
         * for good.
         */
        boolean onMainThread = true;

        @Override
        public void success(T response) {
            // done is raised before the value is stored, but both happen inside one looper task on
            // the test thread, so await sees them together.
            finish();
            this.response = response;
        }

        @Override
        public void failure(ServerError error) {
            finish();
            this.error = error;
        }

        private void finish() {
            // NetworkWorker posts each callback to the main looper, so under Robolectric this
            // holds when idle() below runs the callback.
            onMainThread &= Looper.myLooper() == getMainLooper();
            done = true;
        }

        private void await() throws InterruptedException {
            // A 20,000 ms limit polled every 20 ms gives about 1,000 rounds before "no callback"
            // fails the test.
            long end = System.currentTimeMillis() + 20_000;
            while (!done && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // The callback that NetworkWorker posted runs here, when the main looper is
                // drained on the test thread.
                shadowOf(getMainLooper()).idle();
            }
            assertTrue("no callback", done);
            assertTrue("callback off the main thread", onMainThread);
        }

        T response() throws InterruptedException {
            await();
            // When a failure came instead, the assertion message shows its status and text, such
            // as 400 with the server's error.
            assertNull(error == null ? null : error.status + " " + error.message, error);
            return response;
        }

        ServerError error() throws InterruptedException {
            await();
            assertNotNull(error);
            return error;
        }
    }

    private static void assertReceived(String request) throws Exception {
        // The whole file is read again at each call, relative to the working directory, so it
        // holds every request logged so far.
        List<String> log = Files.readAllLines(Path.of(".stub/stub.log"));
        // Each logged line is the method, the URI and "Cache-Control:" with the header's value; a
        // prefix match lets the expected text stop anywhere.
        assertTrue(request + " not in " + log, log.stream().anyMatch(line -> line.startsWith(request)));
    }

    @Test
    public void configurationCarriesVersionCodeAndSdkWithoutCache() throws Exception {
        Result<ConfiguracionResponseDto> result = new Result<>();
        DiariosApiService.get().getConfiguracion(result);
        assertEquals(3, result.response().versionTerminos);
        // no-cache is the header that NO_CACHE's CacheControl.FORCE_NETWORK writes; 506 and 35
        // arrive as getConfiguracion's versionCode and sdk.
        assertReceived("GET /dinamic/diarios-arg/configV3/a/configuracion?version=506&sdk=35 Cache-Control: no-cache");
    }

    @Test
    public void shelvesListTheirNewspapers() throws Exception {
        Result<EstanteResponseDto> result = new Result<>();
        DiariosApiService.get().getEstantes(result);
        EstanteResponseDto.Estante shelf = result.response().estantes.get(0);
        assertEquals(1, shelf.id);
        assertEquals("Nacionales", shelf.nombre);
        // The ids must be Long values: List.of(10, 12) would hold Integers and never equal the
        // parsed list.
        assertEquals(List.of(10L, 12L), shelf.diarios);
    }

    @Test
    public void languagesHaveCodeAndName() throws Exception {
        Result<IdiomaResponseDto> result = new Result<>();
        DiariosApiService.get().getIdiomas(result);
        assertEquals("en", result.response().idiomas.get(1).codigo);
        assertEquals("English", result.response().idiomas.get(1).nombre);
    }

    @Test
    public void newspapersHaveLongIds() throws Exception {
        Result<DiarioResponseDto> result = new Result<>();
        DiariosApiService.get().getDiarios(result);
        List<DiarioResponseDto.Diario> diarios = result.response().diarios;
        assertEquals(Constants.EXTERNAL_NEWSPAPER_ID, diarios.get(0).id);
        assertEquals("Deporte Hoy", diarios.get(2).nombre);
        assertEquals("https://deportehoy.example", diarios.get(2).url);
    }

    @Test
    public void marqueeSettingOfThisVersionFetchesItsTexts() throws Exception {
        Result<MarquesinaDto> marquee = new Result<>();
        // The callback gets one MarquesinaDto, although the endpoint answers with a
        // MarquesinaResponseDto, so the service picks one entry from that list.
        DiariosApiService.get().getMarquesina(marquee);
        MarquesinaDto setting = marquee.response();
        assertEquals("titulares", setting.src);
        assertEquals(Map.of("pais", "arg", "limite", "3"), setting.queries);
        // The trailing space before "Cache-Control" keeps version=500 from also matching a longer
        // value such as version=5000.
        assertReceived("GET /dinamic/diarios-arg/configV3/a/marquesina?version=500 ");

        Result<MarqueesDto> texts = new Result<>();
        // The setting's three fields are passed on unchanged, with queries spread out as @QueryMap
        // parameters.
        DiariosApiService.get().getTextoMarquesina(setting.src, setting.queries, setting.cat, texts);
        assertEquals(List.of("Sube el dólar", "Llueve en Rosario"), texts.response().textos);
    }

    @Test
    public void weatherIsThatOfTheNearestPlace() throws Exception {
        Result<ClimaResponseDto> result = new Result<>();
        // The same point is sent both as one latLng string and as separate lat and lng values.
        DiariosApiService.get().getClima("-31.4,-64.2", -31.4, -64.2, result);
        assertEquals("Córdoba", result.response().lugar);
        assertEquals(19.0, result.response().temperatura, 0);
        assertEquals("Nublado", result.response().descripcion);
    }

    @Test
    public void refusedRequestReachesFailureWithItsStatus() throws Exception {
        Result<ClimaResponseDto> result = new Result<>();
        // Retrofit omits the null lat and lng, the server answers 400, and ServerError takes that
        // code from the HttpException.
        DiariosApiService.get().getClima(null, null, null, result);
        ServerError error = result.error();
        assertEquals(400, error.status);
        assertNotNull(error.message);
    }

    @Test
    public void breakingNewsCategoriesAreThoseOfTheCountryWithShortLivedCache() throws Exception {
        // The callback is typed List<CategoryDto>, so the service unwraps
        // DataArrayResponseDto.data before delivering it.
        Result<List<CategoryDto>> result = new Result<>();
        BreakingNewsApiService.get().getCategories(result);
        List<CategoryDto> categories = result.response();
        assertEquals(2, categories.size());
        assertEquals("1", categories.get(0).id);
        assertEquals("Política", categories.get(0).name);
        // The service adds country=arg itself, since getCategories takes no argument; max-age=300
        // is SHORT_LIVED_CACHE's 5 minutes.
        assertReceived("GET /api/categories?country=arg Cache-Control: max-age=300");
    }

    @Test
    public void postsAreNewestFirstOfThatSourceAndCategoryUpToMax() throws Exception {
        Result<List<PostDto>> result = new Result<>();
        // If passed in getPost's order, these mean source 10, sourceType diario, maxPosts 2 and
        // cat 1.
        BreakingNewsApiService.get().getPosts("10", "diario", "2", "1", result);
        List<PostDto> posts = result.response();
        assertEquals(2, posts.size());
        // Newest first: the server sorts by the date text in descending order before cutting the
        // list to maxPosts.
        assertEquals("Tercera", posts.get(0).title);
        assertEquals("https://diariodelsur.example/2", posts.get(1).link);
        // The pattern is parsed in the JVM's default time zone, so the Date matches only if the
        // converter read the server's text the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-03 09:30:00"), posts.get(0).date);
    }
}
