package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 黑名单与静音记录, 按帐号存放。
 */
public final class BlackStore {
    private static final Map<String, BlackRecord> records = new ConcurrentHashMap<>();

    public static BlackRecord getRecord(String account) {
        return account == null ? null : records.get(account);
    }

    public static void saveRecords(List<BlackRecord> list) {
        for (BlackRecord record : list) {
            records.put(record.getAccount(), record);
        }
    }
}
