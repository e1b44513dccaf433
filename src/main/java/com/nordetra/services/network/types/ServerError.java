/*
 * Turns any failure that NetworkWorker sees into a status and a message: an HttpException with
 * code 400 gives status 400, and an IOException gives 0.
 */
package com.nordetra.services.network.types;

import retrofit2.HttpException;

/**
 * A failed request: the HTTP status, or 0 when no response came, and a message.
 */
public class ServerError {
    public final int status;
    public final String message;

    public ServerError(Throwable error) {
        status = error instanceof HttpException ? ((HttpException) error).code() : 0;
        message = error.getMessage();
    }
}
