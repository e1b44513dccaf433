/*
 * Wraps the breaking-news REST endpoints for callers that want plain lists. Each public method
 * asks RestServiceBuilder for the Retrofit BreakingNewsApi, builds an RxJava Observable, and
 * passes it to NetworkWorker with an adapter callback. The adapter unwraps the
 * DataArrayResponseDto envelope into its data list. Failures are passed to the caller unchanged.
 */
package com.nordetra.services.network;

import com.nordetra.BuildConfig;
import com.nordetra.DiariosApplication;
import com.nordetra.dtos.api.CategoryDto;
import com.nordetra.dtos.api.DataArrayResponseDto;
import com.nordetra.dtos.api.PostDto;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.services.network.types.callback.GenericCallback;

import java.util.List;
import java.util.Locale;

import rx.Observable;

public class BreakingNewsApiService {

    /**
     * Returns the single instance held by the application object rather than creating a new one.
     */
    public static BreakingNewsApiService get() {
        return DiariosApplication.get().getBreakingNewsApiService();
    }

    public void getCategories(final GenericCallback<List<CategoryDto>, ServerError> callback) {
        // The country suffix is lowercased with the default locale, so "ARG" is sent as "arg".
        handleRequest(RestServiceBuilder.get().getBreakingNewsApi().getCategories(BuildConfig.COUNTRY_SUFIX.toLowerCase(Locale.getDefault())), new GenericCallback<DataArrayResponseDto<CategoryDto>, ServerError>() {
            @Override
            public void success(DataArrayResponseDto<CategoryDto> categoryResponse) {
                // A null envelope reaches neither success nor failure, so the caller's callback is
                // never invoked for that response.
                if (categoryResponse != null) {
                    callback.success(categoryResponse.data);
                }
            }

            @Override
            public void failure(ServerError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * All four filters are forwarded unchanged as strings; maxPosts is not parsed or checked here.
     */
    public void getPosts(String source, String sourceType, String maxPosts, String cat, final GenericCallback<List<PostDto>, ServerError> callback) {
        handleRequest(RestServiceBuilder.get().getBreakingNewsApi().getPost(source, sourceType, maxPosts, cat), new GenericCallback<DataArrayResponseDto<PostDto>, ServerError>() {
            @Override
            public void success(DataArrayResponseDto<PostDto> postResponse) {
                if (postResponse != null) {
                    callback.success(postResponse.data);
                }
            }

            @Override
            public void failure(ServerError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Both services in this package route requests through the same NetworkWorker, so threading
     * and error mapping live in one place.
     */
    private <UserResponse> void handleRequest(Observable<UserResponse> request, GenericCallback<UserResponse, ServerError> callback) {
        NetworkWorker.get().handleRequest(request, callback);
    }

}
