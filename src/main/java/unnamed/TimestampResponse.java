/*
 * Decodes a service 5, command 1 reply whose whole body is one long timestamp.
 */
package unnamed;

@Command(service = 5, commands = "1")
public class TimestampResponse extends BaseResponse {

    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        timestamp = reader.readLong();
        return null;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
