package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.spi.QueryResponse;
import com.fenvetra.ee.util.spi.RequestPayload;
import com.fenvetra.ee.util.spi.RestResult;
import com.fenvetra.ee.util.spi.SendResult;

import java.io.IOException;

/**
 * The outcome of sending a request to the controller: the HTTP status and body of its answer, or
 * the exception that kept the request from reaching it.
 */
public class ControllerExchange implements ControllerResponse, SendResult, RequestPayload, QueryResponse, RestResult {

    private final int responseCode;

    private final String statusLine;

    private final String body;

    private final Throwable exception;

    public ControllerExchange(int responseCode, String statusLine, String body) {
        this.responseCode = responseCode;
        this.statusLine = statusLine;
        this.body = body;
        this.exception = null;
    }

    public ControllerExchange(Throwable exception) {
        this.responseCode = -1;
        this.statusLine = null;
        this.body = null;
        this.exception = exception;
    }

    public boolean isFailed() {
        return exception != null || responseCode >= 400;
    }

    /** The controller could not be reached at all. */
    public boolean isUnreachable() {
        return exception instanceof IOException;
    }

    public boolean isUnavailable() {
        return responseCode == 503;
    }

    /** The controller refused the agent. */
    public boolean isRejected() {
        return responseCode == 401 || responseCode == 403;
    }

    public String getStatus() {
        return exception != null ? String.valueOf(exception) : statusLine;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getErrorMessage() {
        if (exception != null) {
            return exception.getMessage();
        }
        return responseCode >= 400 ? statusLine : null;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean hasError() {
        return isFailed();
    }

    public boolean hasException() {
        return exception != null;
    }

    public String getError() {
        return getErrorMessage();
    }

    /** The body of the controller's answer, or null. */
    public String getBody() {
        return body;
    }

    public String toString() {
        return getStatus();
    }
}
