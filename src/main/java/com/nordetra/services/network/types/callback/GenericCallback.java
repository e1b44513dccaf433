/*
 * NetworkWorker calls success with the parsed body or failure with a ServerError, on the main
 * thread.
 */
package com.nordetra.services.network.types.callback;

public interface GenericCallback<T, E> {
    void success(T response);

    void failure(E error);
}
