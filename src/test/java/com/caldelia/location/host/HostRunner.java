package com.caldelia.location.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.BackendServer;
import stubserver.BackendSpeaker;

/**
 * Robolectric, with the stand-in servers up before the app's Application starts: the backend (which also serves
 * the speaker's cloud) on a loopback port, the MQTT broker, and the settings that point the app's and the
 * speaker SDK's base URLs and broker at them. The stand-ins are
 * shared with the tests as they are (not loaded again inside Robolectric's sandbox).
 */
public class HostRunner extends RobolectricTestRunner {
    static {
        String base = BackendServer.start().baseUrl();
        System.setProperty("caldelia.api.baseUrl", base);
        System.setProperty("quavador.api.base_url", base);
        System.setProperty("quavador.mqtt.time_url", base);
        System.setProperty("quavador.dca.api_prefix", base.replaceFirst("/$", ""));
        System.setProperty("quavador.account.api_prefix", base.replaceFirst("/$", ""));
        System.setProperty("quavador.mqtt.server_uri", BackendSpeaker.mqttUri());
        // A service that the manifest declares is created and bound when the app binds it, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }
}
