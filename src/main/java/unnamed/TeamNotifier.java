package unnamed;

/**
 * The team events of NotifyCenter under the name the team helpers use.
 */
public final class TeamNotifier extends NotifyCenter {
}
