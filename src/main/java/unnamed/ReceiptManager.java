/*
 * Singleton that collects team message read receipts into a batch handler. Each batch is
 * deduplicated by message id, keeping the receipt with the highest ack count. The reduced batch is
 * then sent through ReceiptSender and published through NotifyCenter. flush hands the pending
 * items to the handler straight away.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptManager {

    private ReceiptNotifier notifier = new ReceiptNotifier();

    public static ReceiptManager getInstance() {
        return Holder.instance;
    }

    public final void addReceipts(List<TeamMessageReceipt> receipts) {
        notifier.add(receipts);
    }

    public final void flush() {
        notifier.flush();
    }

    final class ReceiptNotifier extends BatchHandler<TeamMessageReceipt> {

        private ReceiptNotifier() {
            super(300, "NIM_TEAM_MSG_RECEIPT_NOTIFIER");
        }

        // 按消息ID去重, 同一消息只保留已读数最大的回执
        @Override
        public void handleBatch(List<TeamMessageReceipt> batch) {
            Map<String, TeamMessageReceipt> map = new HashMap<>(batch.size());
            for (TeamMessageReceipt receipt : batch) {
                TeamMessageReceipt local = map.get(receipt.getMsgId());
                if (local == null) {
                    map.put(receipt.getMsgId(), receipt);
                } else if (receipt.getAckCount() > local.getAckCount()) {
                    map.put(receipt.getMsgId(), receipt);
                }
            }
            // The batch list is refilled in place, so the sender and the notifier see the
            // deduplicated list; its order follows the HashMap, not arrival.
            batch.clear();
            batch.addAll(map.values());

            ReceiptSender.Holder.instance.send(batch);

            NotifyCenter.notifyReceipts(batch);
        }

    }

    static final class Holder {

        static final ReceiptManager instance = new ReceiptManager();

    }

}
