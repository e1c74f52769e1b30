package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 本帐号其他在线客户端列表。 Clients are equal by client id, so adding one twice keeps one.
 */
public final class ClientListStore {
    private static final Set<com.netease.nimlib.d.b> clients = new LinkedHashSet<>();

    public static synchronized void add(List<com.netease.nimlib.d.b> list) {
        clients.addAll(list);
    }

    public static synchronized void remove(List<com.netease.nimlib.d.b> list) {
        clients.removeAll(list);
    }

    public static synchronized void replaceAll(List<com.netease.nimlib.d.b> list) {
        clients.clear();
        clients.addAll(list);
    }

    public static synchronized List<com.netease.nimlib.d.b> getClients() {
        return new ArrayList<>(clients);
    }
}
