package com.nordetra.services.network.api;

/**
 * The favourite-site scraper's API on URL_FAVORITE_SCRAPER; the app calls none of its methods yet.
 */
public interface MetadataApi {
}
