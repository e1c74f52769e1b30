/*
 * Applies a group list reply to the client list store: type 1 adds the items, type 2 removes them,
 * type 3 replaces the whole list, and other types are ignored.
 */
package unnamed;

import java.util.List;

public final class ResultDispatcher extends MessageHandler {

    @Override
    public final void handle(BaseResponse packet) {
        // A reply that is not HTTP-OK causes no store change.
        if (!packet.isHttpOk()) {
        } else {
            // The cast requires that this handler is registered only for GroupListResponse
            // packets.
            GroupListResponse response = (GroupListResponse) packet;
            switch (response.getType()) {
                case 1:
                    ClientListStore.add(response.getItems());
                    break;
                case 2:
                    ClientListStore.remove(response.getItems());
                    break;
                case 3:
                    ClientListStore.replaceAll((List<com.netease.nimlib.d.b>) response.getItems());
                    break;
                default:
                    break;
            }
        }
    }
}
