/*
 * Turns a request Observable into one callback call. Any throwable is wrapped in a ServerError,
 * and both outcomes pass through a scheduler that posts to a Handler on the main looper.
 */
package com.nordetra.services.network;

import android.os.Handler;
import android.os.Looper;

import com.nordetra.services.network.types.ServerError;
import com.nordetra.services.network.types.callback.GenericCallback;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs every request on a background thread and delivers its result to the callback on the main
 * thread.
 */
public class NetworkWorker {
    private static final NetworkWorker instance = new NetworkWorker();

    /**
     * Handler.post serves as the Executor, so each delivery becomes a message on the main looper.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public static NetworkWorker get() {
        return instance;
    }

    public <T> void handleRequest(Observable<T> request, final GenericCallback<T, ServerError> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(callback::success, error -> callback.failure(new ServerError(error)));
    }
}
