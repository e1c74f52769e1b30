/*
 * Handles broadcast records in two forms: a single broadcast, or a batch of them. For a single
 * broadcast it parses the record, notifies listeners, adds the broadcast id to the JSON id list
 * kept in SettingsStore and posts an acknowledgement built from the response header and that id.
 * For a batch it raises the stored maximum id, notifies only for ids not already in the stored
 * list, and rewrites that list to the ids above the new maximum. It then posts a ByteListElement
 * (kind 7, flags 0x11) listing the newly notified ids. Both paths read records through
 * parseBroadcastMessage.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public final class BroadcastMessageHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {
        // The response type selects the path, and any other response type is ignored without a
        // reply.
        if (response instanceof OptionalRecordMessage) {
            OptionalRecordMessage optionalRecordResponse = (OptionalRecordMessage) response;
            handleBroadcast(optionalRecordResponse);
        } else if (response instanceof RecordBatchResponse) {
            RecordBatchResponse recordDistinctListResponse = (RecordBatchResponse) response;
            handleBroadcastPush(recordDistinctListResponse);
        }
    }

    private void handleBroadcast(OptionalRecordMessage response) {
        IntStringMap record = response.getRecord();
        BroadcastMessage broadcastMessage = parseBroadcastMessage(record);
        if (broadcastMessage != null) {
            long id = broadcastMessage.getId();
            NotifyCenter.notifyBroadcastMessage(broadcastMessage);
            JSONArray array = null;
            // The stored ids are a JSON array string. When it is empty or fails to parse, `array`
            // stays null and the block below starts a new array holding only this id.
            String ids = SettingsStore.getBroadcastIds();
            if (!TextUtils.isEmpty(ids)) {
                array = JsonUtils.parseArray(ids);
                if (array != null) {
                    boolean hasId = false;
                    for (int i = 0; i < array.length(); i++) {
                        // A linear scan keeps the list free of duplicates. For example, with
                        // stored "[5,9]", id 9 leaves the list unchanged and id 12 gives
                        // "[5,9,12]".
                        if (id == JsonUtils.getLong(array, i)) {
                            hasId = true;
                            break;
                        }
                    }
                    if (!hasId) {
                        array.put(id);
                    }
                }
            }
            if (array == null) {
                array = new JSONArray();
                array.put(id);
            }
            ids = array.toString();
            SettingsStore.setBroadcastIds(ids);
            // The acknowledgement carries the original response header, and the broadcast id goes
            // in as its time value.
            PacketHeader content = response.getResponse();
            TimeValueElement element = new TimeValueElement();
            element.setValue(content);
            element.setTime(broadcastMessage.getId());

            RequestSender.getInstance().post(element, SendPriority.DEFAULT);
        }
    }

    private void handleBroadcastPush(RecordBatchResponse response) {
        List<IntStringMap> records = response.getRecords();
        // maxId starts from the stored value, so records with smaller ids never lower it.
        long maxId = SettingsStore.getBroadcastMaxId();
        if (records != null && !records.isEmpty()) {
            // Ids in the stored list were already delivered one by one. Matches are skipped for
            // notification and removed from the set, so the set ends up holding only stored ids
            // that this batch did not contain.
            HashSet<Long> unreceivedIds = loadReceivedIds();
            List<Long> incomeIds = new ArrayList<>();
            for (IntStringMap record : records) {
                BroadcastMessage broadcastMessage = parseBroadcastMessage(record);
                if (broadcastMessage != null) {
                    if (broadcastMessage.getId() > maxId) {
                        maxId = broadcastMessage.getId();
                    }
                    if (!unreceivedIds.contains(broadcastMessage.getId())) {
                        NotifyCenter.notifyBroadcastMessage(broadcastMessage);
                        incomeIds.add(broadcastMessage.getId());
                    } else {
                        unreceivedIds.remove(broadcastMessage.getId());
                    }
                }
            }

            // Example: stored max 10, stored ids {12,15}, batch ids 11,12,14. Ids 11 and 14 are
            // notified, the set shrinks to {15}, maxId becomes 14, and "[15]" is saved.
            SettingsStore.setBroadcastMaxId(maxId);
            saveIdsAfter(unreceivedIds, maxId);

            // This is posted even when every record was already known, in which case the id list
            // is empty.
            ByteListElement element = new ByteListElement();
            element.setKind((byte) 7);
            element.setFlags((byte) 0x11);
            element.setIds(incomeIds);
            RequestSender.getInstance().post(element, SendPriority.DEFAULT);
        }
    }

    /**
     * Returns the stored ids as a set, which is empty when nothing is stored or the string does
     * not parse.
     */
    private static HashSet<Long> loadReceivedIds() {
        HashSet<Long> unreceivedIds = new HashSet<>();
        String ids = SettingsStore.getBroadcastIds();
        if (!TextUtils.isEmpty(ids)) {
            JSONArray array = JsonUtils.parseArray(ids);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    unreceivedIds.add(JsonUtils.getLong(array, i));
                }
            }
        }

        return unreceivedIds;
    }

    // Only ids newer than maxId are kept in the stored list
    private static void saveIdsAfter(HashSet<Long> ids, long maxId) {
        // A null set leaves the stored list untouched, while an empty set, or one with no id above
        // maxId, stores "[]".
        if (ids != null) {
            JSONArray array = new JSONArray();
            for (long id : ids) {
                if (id > maxId) {
                    array.put(id);
                }
            }

            SettingsStore.setBroadcastIds(array.toString());
        }
    }

    /**
     * Record keys: 1 is the id, 2 the sender, 4 the time and 5 the content. Long.parseLong throws
     * NumberFormatException when the id or time is absent or not numeric, and that exception
     * leaves handle.
     */
    private static BroadcastMessage parseBroadcastMessage(IntStringMap record) {
        if (record == null) {
            return null;
        }

        BroadcastMessage result = new BroadcastMessage();
        String tmp = record.getString(1);
        result.setId(Long.parseLong(tmp));
        tmp = record.getString(2);
        result.setFromAccount(tmp);
        tmp = record.getString(4);
        result.setTime(Long.parseLong(tmp));

        tmp = record.getString(5);
        result.setContent(tmp);

        return result;
    }
}
