/*
 * Retrofit interface for the newspapers server; each call yields an Observable that
 * NetworkWorker.handleRequest can run, and each answer parses into the matching DTO of
 * com.nordetra.dtos.
 */
package com.nordetra.services.network.api;

import com.nordetra.dtos.ClimaResponseDto;
import com.nordetra.dtos.ConfiguracionResponseDto;
import com.nordetra.dtos.DiarioResponseDto;
import com.nordetra.dtos.EstanteResponseDto;
import com.nordetra.dtos.IdiomaResponseDto;
import com.nordetra.dtos.MarqueesDto;
import com.nordetra.dtos.MarquesinaResponseDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface DiariosApi {

    @GET("configuracion")
    Observable<ConfiguracionResponseDto> getConfiguracion(@Query("version") int versionCode, @Query("sdk") int sdk);

    @GET("estantes")
    Observable<EstanteResponseDto> getEstantes();

    @GET("idiomas")
    Observable<IdiomaResponseDto> getIdiomas();

    @GET("diarios")
    Observable<DiarioResponseDto> getDiarios();

    @GET("marquesina")
    Observable<MarquesinaResponseDto> getMarquesina(@Query("version") String version);

    /**
     * Retrofit drops a null query argument, so getClima(null, null, null, ...) sends no lat or
     * lng, and the server in ApiServicesTest refuses that with 400.
     */
    @GET("clima")
    Observable<ClimaResponseDto> getClima(@Query("latLng") String latLng, @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * The map's entries are added as further query parameters; Retrofit fails the call if the map,
     * or any key or value in it, is null.
     */
    @GET("marquesina/textos")
    Observable<MarqueesDto> getTextoMarquesina(@Query("src") String src, @QueryMap Map<String, String> queries, @Query("cat") String cat);
}
