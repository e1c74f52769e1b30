package unnamed;

/**
 * The update time of my own profile, kept with the account's settings.
 */
public final class UserTimeStore {

    public final void save(long time) {
        AccountInfo.getContext().getSharedPreferences("NIMSDK_Settings_" + AccountInfo.getAccount(), 0).edit()
                .putLong("k_my_user_info_timetag", time).apply();
    }

    public static final class Holder {
        public static final UserTimeStore instance = new UserTimeStore();
    }
}
