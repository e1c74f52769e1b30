package unnamed;

import java.io.Serializable;

/**
 * An account was muted or unmuted.
 */
public final class MuteChangedEvent implements Serializable {
    private final String account;
    private final boolean muted;

    public MuteChangedEvent(String account, boolean muted) {
        this.account = account;
        this.muted = muted;
    }

    public final String getAccount() {
        return account;
    }

    public final boolean isMuted() {
        return muted;
    }
}
