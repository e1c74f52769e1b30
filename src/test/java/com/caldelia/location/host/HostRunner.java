package com.caldelia.location.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.BackendServer;
import stubserver.BackendSpeaker;

/**
 * Robolectric, with the stand-in servers up before the app's Application starts: the backend (which also serves
 * the speaker's cloud) on a loopback port, the MQTT broker, and the settings that point the app's and the
 * speaker SDK's base URLs and broker at them. The stand-ins are
 * shared with the tests as they are (not loaded again inside Robolectric's sandbox). The app's code reads the
 * device's clock ({@link DeviceClock}).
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
                .doNotAcquirePackage("stubserver").doNotAcquireClass(DeviceClock.class.getName())
                // The app's code reads the device's clock (below): its calls to the clock are rewritten to read it.
                .addInstrumentedPackage("com.caldelia.")
                .setDoNotInstrumentClassRegex("com\\.caldelia\\.(location\\.host\\..*|.*(Test|Session)(\\$.*)?)")
                .build();
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new DeviceClock()); // after Robolectric's own: it takes over System.currentTimeMillis
        return all;
    }

    /**
     * The device's wall clock as the app reads it (System.currentTimeMillis, Calendar.getInstance): this
     * machine's, moved on by the start's clock step ({@link Host#clock}).
     */
    public static final class DeviceClock extends Interceptor {
        public static volatile long moved;

        public DeviceClock() {
            super(new MethodRef(System.class, "currentTimeMillis"), new MethodRef(Calendar.class, "getInstance"));
        }

        public static long currentTimeMillis() {
            return System.currentTimeMillis() + moved;
        }

        public static Calendar getInstance() {
            return now(Calendar.getInstance());
        }

        public static Calendar getInstance(TimeZone zone) {
            return now(Calendar.getInstance(zone));
        }

        public static Calendar getInstance(Locale locale) {
            return now(Calendar.getInstance(locale));
        }

        public static Calendar getInstance(TimeZone zone, Locale locale) {
            return now(Calendar.getInstance(zone, locale));
        }

        private static Calendar now(Calendar calendar) {
            calendar.setTimeInMillis(currentTimeMillis());
            return calendar;
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (type, self, params) -> {
                if (params.length == 0) return "currentTimeMillis".equals(signature.methodName) ? currentTimeMillis() : getInstance();
                if (params.length == 2) return getInstance((TimeZone) params[0], (Locale) params[1]);
                return params[0] instanceof Locale ? getInstance((Locale) params[0]) : getInstance((TimeZone) params[0]);
            };
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(DeviceClock.class, methodName, type);
        }
    }
}
