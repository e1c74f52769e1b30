/*
 * Account helpers built on shared stores and request senders. User infos are fetched from the
 * server in pages of 500 accounts, and the pages are merged into one result list. Blacklist and
 * mute flags are written to BlackStore records, and a change event is posted for each. The current
 * user's profile and notify setting are updated from property maps. persistUsers upserts users
 * into the uinfo table and broadcasts the update; saveUser and updateUserInfo both go through it.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.s.b;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoHelper {

    /**
     * Without a callback, the fetched results are not reported to anyone.
     */
    public static void fetchUserInfos(List<String> accounts) {
        fetchUserInfos(accounts, (FetchCallback) null);
    }

    public static void fetchUserInfos(List<String> accounts, final FetchCallback callback) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // Up to 500 accounts go out as one request with the callback attached. Larger lists take
        // the paged path, whose adapter forwards each outcome to the FetchCallback and calls send
        // on what it returns.
        if (accounts.size() <= 500) {
            ValuesField field = new ValuesField(accounts);
            field.setCallback(callback);
            RequestSender.getInstance().post(field);
        } else {
            // The result list is sized for all accounts and shared by every page.
            fetchUserInfosBatched(accounts, new ArrayList<b>(accounts.size()), new AsyncCallback<ArrayList<b>>() {

                @Override
                public void onSuccess(ArrayList<b> result) {
                    if (callback != null) {
                        callback.onSuccess(result).send();
                    }
                }

                @Override
                public void onFailed(int code) {
                    if (callback != null) {
                        callback.onFailed(code).send();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    if (callback != null) {
                        callback.onException(exception).send();
                    }
                }
            });
        }
    }

    /**
     * This overload always takes the paged path, even for 500 or fewer accounts.
     */
    public static void fetchUserInfos(List<String> accounts, AsyncCallback<ArrayList<b>> callback) {
        fetchUserInfosBatched(accounts, new ArrayList<b>(accounts.size()), callback);
    }

    /**
     * Requests the first page, at most 500 accounts. On each response it appends the parsed users
     * to the shared result and calls itself on the rest. The callback fires only after the last
     * page, so 1200 accounts make three requests in sequence, of 500, 500 and 200.
     */
    private static void fetchUserInfosBatched(List<String> accounts,final ArrayList<b> result, final AsyncCallback<ArrayList<b>> callback) {
        // Empty or null input returns without invoking the callback.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // 分页大小为500, 特殊处理
        final boolean more = accounts.size() > 500;
        int size = !more ? accounts.size() : 500;
        // subList is a view of accounts, so the caller's list must not be structurally changed
        // while pages are pending.
        final List<String> currPage = accounts.subList(0, size);
        ProtoRequest request = new ProtoRequest(new ValuesField(currPage)) {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.isHttpOk()) {
                    // 解析返回数据, 并返还结果
                    ArrayList<b> page = null;
                    RecordListSimpleMessage msg = (RecordListSimpleMessage) response;
                    if (msg.isHttpOk()) {
                        page = new ArrayList<>();
                        for (IntStringMap prop : msg.getRecords()) {
                            b friend = b.a(prop);
                            page.add(friend);
                        }
                    }
                    // A page that yields nothing adds nothing, but paging still continues.
                    if (page != null && !page.isEmpty()) {
                        result.addAll(page);
                    }
                    // 判断是否需要继续获取后续分页
                    if (more) {
                        // 获取后续分页
                        List<String> lastPage = accounts.subList(500, accounts.size());
                        // The rest starts at index 500 because the current page covered indices 0
                        // to 499.
                        fetchUserInfosBatched(lastPage, result, callback);
                    } else if (callback != null) {
                        // 返回结果
                        callback.onSuccess(result);
                    }
                } else if (callback != null) {
                    // A failed page stops paging, and users gathered from earlier pages are not
                    // delivered.
                    callback.onFailed(response.getHttpStatus());
                }
            }
        };
        RequestSender.getInstance().post(request);
    }

    /**
     * With no stored record, a new one is built with only the blacklist field set and the other
     * numeric fields at 0. An existing record keeps its other fields.
     */
    public static void setBlacklist(String account, boolean blacklist) {
        BlackRecord record = BlackStore.getRecord(account);
        if (record == null) {
            record = new BlackRecord(account, 0, blacklist ? 1 : 0, 0, 0);
        } else {
            record.setBlacklist(blacklist ? 1 : 0);
        }
        // 保存记录
        List<BlackRecord> records = new ArrayList<>(1);
        records.add(record);
        // After saving, the change event puts the account in its first argument when added to the
        // blacklist, and in its second when removed.
        BlackStore.saveRecords(records);

        // 发布事件
        NotifyCenter.notifyBlacklistChanged(blacklist ?
                new BlackListChangedNotify(account, null) :
                new BlackListChangedNotify(null, account));
    }

    /**
     * Mirrors setBlacklist but sets the second constructor argument. The event goes through
     * ServiceCallRelay under a key made of the MuteEventSource class name plus the observer method
     * name.
     */
    public static void setMuted(String account, boolean muted) {
        BlackRecord record = BlackStore.getRecord(account);
        if (record == null) {
            record = new BlackRecord(account, muted ? 1 : 0, 0, 0, 0);
        } else {
            record.setMuted(muted ? 1 : 0);
        }
        // 保存记录
        List<BlackRecord> records = new ArrayList<>(1);
        records.add(record);
        BlackStore.saveRecords(records);

        // 发布事件
        MuteChangedEvent event = new MuteChangedEvent(account, muted);
        ServiceCallRelay.post(MuteEventSource.class.getSimpleName() + "/observeMuteListChangedNotify", event);
    }

    public static boolean isBlacklisted(String account) {
        BlackRecord record = BlackStore.getRecord(account);
        // No record means the account was never blacklisted.
        if (record == null) {
            return false;
        }
        return record.isBlacklisted();
    }

    public static boolean isNotMuted(String account) {
        BlackRecord record = BlackStore.getRecord(account);
        // No record means the account is not muted, so this returns true.
        if (record == null) {
            return true;
        }
        return !record.isMuted();
    }

    public static void updateUserInfo(IntStringMap prop) {
        // 更新数据
        b user = UserCache.getUser(AccountInfo.getCurrentAccountId());
        // Only the current account's cached user is updated; if it is not cached, the map is
        // ignored.
        if (user == null) {
            return;
        }
        for (int i = 0; i < prop.entries.size(); i++) {
            // Keys without a case are ignored.
            switch (prop.getKey(i)) {
                case 3:
                    user.b(prop.getValueAt(i));
                    // 保存昵称
                    AccountStore.Holder.instance.save(user.getAccount(), user.getName());
                    break;
                case 4:
                    user.c(prop.getValueAt(i));
                    break;
                case 5:
                    user.d(prop.getValueAt(i));
                    break;
                case 6:
                    // Integer.valueOf throws NumberFormatException on a non-numeric value, which
                    // aborts the whole update before saving.
                    user.a(Integer.valueOf(prop.getValueAt(i)));
                    break;
                case 7:
                    user.e(prop.getValueAt(i));
                    break;
                case 8:
                    user.f(prop.getValueAt(i));
                    break;
                case 9:
                    user.g(prop.getValueAt(i));
                    break;
                case 10:
                    user.h(prop.getValueAt(i));
                    break;
                case 13:
                    // The value is parsed as a long; b() then reads back what is saved to
                    // UserTimeStore.
                    user.a(Long.valueOf(prop.getValueAt(i)).longValue());
                    // 保存最新的时间戳
                    UserTimeStore.Holder.instance.save(user.b());
                    break;
            }
        }
        // Saved once after all keys are applied, which also posts the user info update event.
        saveUser(user);
    }

    public static void saveUser(b user) {
        List<b> list = new ArrayList<>(1);
        list.add(user);
        persistUsers(list);
    }

    public static boolean isNotFriend(String account) {
        // An empty account and the current account both count as not "not a friend".
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (account.equals(AccountInfo.getCurrentAccountId())) {
            return false;
        }
        // A friend time of zero or less means there is no friend record.
        return UserCache.getFriendTime(account) <= 0;
    }
    public static void updateNotifyConfig(IntStringMap prop) {
        // If key 1 is absent, the setting is left unchanged, but the event is still published with
        // true; "1" gives true and "0" gives false.
        boolean notifyEnabled = true;
        // 更新配置
        for (int i = 0; i < prop.entries.size(); i++) {
            switch (prop.getKey(i)) {
                case 1:
                    notifyEnabled = Integer.parseInt(prop.getValueAt(i)) == 1;
                    SettingsStore.setNotifyEnabled(notifyEnabled);
                    break;
            }
        }
        // 发布配置变更事件
        NotifyCenter.notifyMuteConfig(notifyEnabled);
    }

    /**
     * Builds one SELECT row per user and chains the rows with UNION, feeding INSERT OR REPLACE.
     * Each value is single-quoted; all but the two from a() and b() are escaped. Column order must
     * match the ten columns in the INSERT.
     */
    public static void persistUsers(List<b> friends) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < friends.size(); i++) {
            b friend = friends.get(i);
            if (sql.length() == 0) {
                sql.append(" select '");
            } else {
                sql.append(" union select '");
            }
            sql.append(SqlEscaper.escape(friend.getAccount()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getName()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getAvatar()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getSignature()));
            sql.append("','");
            sql.append(friend.a());
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getEmail()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getBirthday()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getMobile()));
            sql.append("','");
            sql.append(SqlEscaper.escape(friend.getExtension()));
            sql.append("','");
            sql.append(friend.b());
            sql.append("'");
            // 超过10000字符时先写一次DB
            if (sql.length() > 10000) {
                String sqlString = "INSERT OR REPLACE INTO uinfo (account,name,icon,sign,gender,email,birth,mobile,ex,updatetime)" +
                        sql;
                DatabaseManager.getInstance().getDatabase().execSQL(sqlString);
                sql = new StringBuilder();
            }
        }
        // Writes the remaining rows. An empty list runs no SQL, but the event below is still
        // posted.
        if (sql.length() > 0) {
            String sqlString = "INSERT OR REPLACE INTO uinfo (account,name,icon,sign,gender,email,birth,mobile,ex,updatetime)" +
                    sql;
            DatabaseManager.getInstance().getDatabase().execSQL(sqlString);
        }
        // 广播用户信息变更通知
        ServiceCallRelay.post(UserInfoEvent.class.getSimpleName() + "/observeUserInfoUpdate", friends);
    }

}
