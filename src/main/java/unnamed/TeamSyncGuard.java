package unnamed;

/**
 * Resets the member sync time of a team, so its members are fetched again on the next sync.
 */
public final class TeamSyncGuard {
    public static void setTimestamp(String tid, long timestamp) {
        SettingsStore.saveTeamMemberTimetag(tid, timestamp);
    }
}
