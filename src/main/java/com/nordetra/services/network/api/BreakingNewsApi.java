/*
 * Retrofit interface for the breaking-news server; its paths are relative to the base URL it is
 * built with, and every answer is a list held under data.
 */
package com.nordetra.services.network.api;

import com.nordetra.dtos.api.CategoryDto;
import com.nordetra.dtos.api.DataArrayResponseDto;
import com.nordetra.dtos.api.PostDto;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface BreakingNewsApi {

    @GET("categories")
    Observable<DataArrayResponseDto<CategoryDto>> getCategories(@Query("country") String country);

    /**
     * All four values are text, and Retrofit leaves out any null argument, so that filter is then
     * not sent.
     */
    @GET("posts")
    Observable<DataArrayResponseDto<PostDto>> getPost(@Query("source") String source, @Query("sourceType") String sourceType, @Query("maxPosts") String maxPosts, @Query("cat") String cat);
}
