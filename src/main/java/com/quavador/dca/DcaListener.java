package com.quavador.dca;

import java.io.IOException;

/**
 * Result of a DCA request: the HTTP status with the body text, or the transport failure.
 */
public interface DcaListener {
    void onResult(int code, String body);

    void onFailure(IOException e);
}
