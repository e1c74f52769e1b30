package unnamed;

import android.content.Context;

/**
 * 帐号昵称, 存于 SharedPreferences "NIMSDK_Accounts"。
 */
public final class AccountStore {

    public final void save(String account, String name) {
        Context context = AccountInfo.getContext();
        context.getSharedPreferences("NIMSDK_Accounts", 0).edit().putString(account, name).apply();
    }

    public static final class Holder {
        public static final AccountStore instance = new AccountStore();
    }
}
