package unnamed;

import java.util.List;

/**
 * Current login state and the other online clients, replayed to new status observers.
 */
public final class OnlineStatusHelper {

    /**
     * This build has no server link, so the account is never logged in.
     */
    public static String getOnlineStatus() {
        return "UNLOGIN";
    }

    public static List<com.netease.nimlib.d.b> getOtherClients() {
        return ClientListStore.getClients();
    }
}
