package com.quavador.companionapp.sdk.http.exception;

/**
 * An API failure that carries the server's error code and message.
 */
public class ApiException extends Exception {
    private final ErrorEnvelope errorEnvelope;

    public ApiException(ErrorEnvelope errorEnvelope) {
        super(errorEnvelope.getMessage());
        this.errorEnvelope = errorEnvelope;
    }

    public ErrorEnvelope errorEnvelope() {
        return errorEnvelope;
    }
}
