/*
 * Wraps each entity of an EntityListAltMessage in a TeamMessageReceipt and hands the whole batch
 * to ReceiptManager; handle ignores any other response type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecentSessionHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        if (response instanceof EntityListAltMessage) {
            EntityListAltMessage message = (EntityListAltMessage) response;
            syncSessions(message.getEntities());
        }
    }

    /**
     * Being static synchronized, concurrent calls run one at a time. A null list does nothing,
     * while an empty list still calls addReceipts with an empty batch.
     */
    public static synchronized void syncSessions(List<Entity> entitySessions){
        if (entitySessions != null) {
            List<TeamMessageReceipt> particularSessions = new ArrayList<>(entitySessions.size());
            for (Entity entity : entitySessions) {
                TeamMessageReceipt session = new TeamMessageReceipt(entity);
                particularSessions.add(session);
            }
            ReceiptManager.getInstance().addReceipts(particularSessions);
        }
    }
}
