/*
 * Exposes the main newspaper-configuration endpoints of DiariosApi as callback-style methods. Each
 * method builds an RxJava Observable from the Retrofit API held by RestServiceBuilder and passes
 * it to NetworkWorker. Most endpoints hand their DTO straight to the caller. The marquee request
 * instead goes through an adapter that reduces the response list to a single item. The instance
 * itself comes from the application object.
 */
package com.nordetra.services.network;

import android.os.Build;

import com.nordetra.BuildConfig;
import com.nordetra.DiariosApplication;
import com.nordetra.dtos.ClimaResponseDto;
import com.nordetra.dtos.ConfiguracionResponseDto;
import com.nordetra.dtos.DiarioResponseDto;
import com.nordetra.dtos.EstanteResponseDto;
import com.nordetra.dtos.IdiomaResponseDto;
import com.nordetra.dtos.MarqueesDto;
import com.nordetra.dtos.MarquesinaDto;
import com.nordetra.dtos.MarquesinaResponseDto;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.services.network.types.callback.GenericCallback;

import java.util.Map;

import rx.Observable;

public class DiariosApiService {

    public static DiariosApiService get() {
        return DiariosApplication.get().getDiariosAppService();
    }

    /**
     * Sends this build's version code (506) and the device's SDK_INT as request parameters, so the
     * same call can return different configuration per app build and OS level.
     */
    public void getConfiguracion(GenericCallback<ConfiguracionResponseDto, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getConfiguracion(BuildConfig.VERSION_CODE, Build.VERSION.SDK_INT), callback);
    }

    public void getEstantes(GenericCallback<EstanteResponseDto, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getEstantes(), callback);
    }

    public void getIdiomas(GenericCallback<IdiomaResponseDto, ServerError> responseCallback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getIdiomas(), responseCallback);
    }

    public void getDiarios(GenericCallback<DiarioResponseDto, ServerError> responseCallback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getDiarios(), responseCallback);
    }

    /**
     * Asks for marquees using MARQUEE_VERSION ("500") and narrows the response list to one entry
     * before the caller sees it.
     */
    public void getMarquesina(final GenericCallback<MarquesinaDto, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getMarquesina(BuildConfig.MARQUEE_VERSION), new GenericCallback<MarquesinaResponseDto, ServerError>() {
            @Override
            public void success(MarquesinaResponseDto marquesinaDto) {
                // Only the first marquee is kept. An empty list yields success(null), so callers
                // must accept a null MarquesinaDto. The response object and its list are
                // dereferenced without a null check, unlike the breaking-news adapters.
                if (marquesinaDto.getMarquesinas().size() > 0) {
                    callback.success(marquesinaDto.getMarquesinas().get(0));
                } else {
                    callback.success(null);
                }
            }

            @Override
            public void failure(ServerError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * The combined latLng string and the separate lat and lng values are all forwarded as given;
     * none of them is derived from the others here.
     */
    public void getClima(String latLng, Double lat, Double lng, GenericCallback<ClimaResponseDto, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getClima(latLng, lat, lng), callback);
    }

    /**
     * The queries map is passed through as-is, so its keys and values become whatever the API
     * interface maps them to.
     */
    public void getTextoMarquesina(String src, Map<String, String> queries, String cat, GenericCallback<MarqueesDto, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getDiariosApi().getTextoMarquesina(src, queries, cat), callback);
    }

    private <UserResponse> void handleRequest(Observable<UserResponse> request, GenericCallback<UserResponse, ServerError> callback) {
        NetworkWorker.get().handleRequest(request, callback);
    }

}
