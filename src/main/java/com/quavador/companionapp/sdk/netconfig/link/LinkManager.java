/*
 * A blocking byte link: connect a device, read and write, then disconnect.
 */
package com.quavador.companionapp.sdk.netconfig.link;

public interface LinkManager {

    boolean connect(Object device);

    boolean read(byte[] buff);

    boolean write(byte[] buff);

    void disconnect();

}
