package unnamed;

import java.util.UUID;

/**
 * A new random device id (32 hex digits) on every call.
 */
public final class DeviceIds {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
