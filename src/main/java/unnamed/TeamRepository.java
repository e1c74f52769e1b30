package unnamed;

/**
 * The team store under the name the team helpers use.
 */
public final class TeamRepository extends TeamCache {
}
