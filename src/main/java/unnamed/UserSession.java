package unnamed;

/**
 * The current account and its options under the name the message code uses.
 */
public final class UserSession extends AccountInfo {
}
