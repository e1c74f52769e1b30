package unnamed;

/**
 * The SDK logger under the name the protocol and team code use.
 */
public final class AppLog extends Logger {
}
