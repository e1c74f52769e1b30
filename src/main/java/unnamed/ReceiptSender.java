package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the latest team receipt of each message, as handed over by the receipt batcher.
 */
public final class ReceiptSender {
    private final Map<String, TeamMessageReceipt> receipts = new HashMap<>();

    public final synchronized void send(List<TeamMessageReceipt> batch) {
        for (TeamMessageReceipt receipt : batch) {
            receipts.put(receipt.getMsgId(), receipt);
        }
    }

    public static final class Holder {
        public static final ReceiptSender instance = new ReceiptSender();
    }
}
