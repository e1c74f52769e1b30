/*
 * Handles three kinds of receipt response. A send-receipt acknowledgement writes
 * send_receipt_record and caches it. A single read-receipt notice looks up the message time by
 * uuid and records it. A receipt sync applies only entries newer than what is stored. Read
 * receipts go through sendReceipts, which writes message_receipt in batches, caches the entries
 * and notifies observers with session/time pairs.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReceiptHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {
        if (!response.isHttpOk()) {
            dispatch(response, null);
            return;
        }

        if (response instanceof LongValueMessage) {
            KeyValueTimeElement element = (KeyValueTimeElement) toElement(response);
            LongValueMessage valueResponse = (LongValueMessage) response;
            // The stored time is the smaller of the request timestamp and the server value. For
            // example, a request at 1000 and a server value of 1200 store 1000.
            SessionTime receipt = new SessionTime(element.getKey(), Math.min(element.getTimestamp(), valueResponse.getValue()));
            // The session id is escaped before it is placed into the literal SQL string.
            String sessionId = SqlEscaper.escape(receipt.getSessionId());
            long time = receipt.getTime();
            String sql = "INSERT OR REPLACE INTO send_receipt_record (session_id,time) values ('" + sessionId + "','" + time + "')";
            DatabaseManager.getInstance().getDatabase().execSQL(sql);
            ReceiptCacheHolder.Holder.INSTANCE.putSendReceipt(receipt);
            dispatch(response, null);
        } else if (response instanceof TitledTimestampMessage) {
            TitledTimestampMessage singleReceiptResponse = (TitledTimestampMessage) response;
            String sessionId = singleReceiptResponse.getTitle();
            String uuid = singleReceiptResponse.getSubtitle();
            long time = singleReceiptResponse.getTimestamp();

            StringBuilder sql = new StringBuilder();
            sql.append("SELECT time FROM msghistory");
            sql.append(" where uuid=");
            sql.append("'").append(SqlEscaper.escape(uuid)).append("'");

            Cursor cursor = DatabaseManager.getInstance().getDatabase().query(sql.toString());
            // maxTime starts at 0. If no row matches, or the stored time is 0 or less, it falls
            // back to the receipt timestamp.
            long maxTime = 0;
            if (cursor != null && cursor.moveToNext()) {
                maxTime = cursor.getLong(0);
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (maxTime <= 0) {
                maxTime = time;
            }
            // The entry is built from the session, the looked-up message time and the receipt
            // timestamp.
            TimedEntry entry = new TimedEntry(sessionId, maxTime, time);
            List<TimedEntry> entries = new ArrayList<>(1);
            entries.add(entry);
            sendReceipts(entries);
        } else if (response instanceof TimedEntriesMessage) {
            TimedEntriesMessage entriesResponse = (TimedEntriesMessage) response;
            handleReceiptSync(entriesResponse);
        }
    }

    private static void handleReceiptSync(TimedEntriesMessage response) {
        List<TimedEntry> entries = response.getEntries();
        List<TimedEntry> nonExist = new ArrayList<>(entries.size());
        List<String> key = new ArrayList<>(entries.size());
        for (TimedEntry entry : entries) {
            key.add(entry.sessionId);
        }
        Map<String, TimedEntry> receiptDB = MessageStorage.queryMessageReceipts(key);

        // Only entries newer than the stored receipt are applied
        for (TimedEntry entry : entries) {
            // An entry is applied if there is no stored receipt for its session or its maxTime is
            // strictly larger. For example, with stored 500, an entry of 600 is applied and an
            // entry of 500 is skipped.
            if (!receiptDB.containsKey(entry.sessionId) || entry.maxTime > receiptDB.get(entry.sessionId).maxTime) {
                // time is overwritten with maxTime, so both columns get the same value for synced
                // entries.
                entry.time = entry.maxTime;
                nonExist.add(entry);
            }
        }

        sendReceipts(nonExist);
        // The sync time is saved from the response total even when no entry was applied.
        SettingsStore.setReceiptSyncTime(response.getTotal());
    }

    private static void sendReceipts(List<TimedEntry> entries) {
        // An empty list writes no SQL, leaves the cache alone and notifies no observer.
        if (entries.isEmpty()) {
            return;
        }

        // Rows are written in batches of "select ... union select ..." statements
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            TimedEntry it = entries.get(i);
            if (builder.length() == 0) {
                builder.append(" select '");
            } else {
                builder.append(" union select '");
            }
            builder.append(SqlEscaper.escape(it.sessionId)).append("','").append(it.time).append("','").append(it.maxTime).append("'");
            // Once the statement text passes 10000 characters it is executed and a new builder is
            // started. The next row then begins with " select" again, and any remainder is flushed
            // after the loop.
            if (builder.length() > 10000) {
                DatabaseManager.getInstance().getDatabase().execSQL("INSERT OR REPLACE INTO message_receipt (session_id,time,max_time)" + builder);
                builder = new StringBuilder();
            }
        }
        if (builder.length() > 0) {
            DatabaseManager.getInstance().getDatabase().execSQL("INSERT OR REPLACE INTO message_receipt (session_id,time,max_time)" + builder);
        }
        ReceiptCacheHolder.Holder.INSTANCE.putMessageReceipts(entries);

        List<SessionTime> receipts = null;
        if (!entries.isEmpty()) {
            receipts = new ArrayList<>(entries.size());
            for (TimedEntry it : entries) {
                receipts.add(new SessionTime(it.sessionId, it.time));
            }
        }

        // Observers registered under "MessageObservable/observeMessageReceipt" get one SessionTime
        // per entry, built from its time field.
        ServiceCallRelay.notifyObservers(MessageObservable.class.getSimpleName() + "/observeMessageReceipt", receipts);
    }
}
