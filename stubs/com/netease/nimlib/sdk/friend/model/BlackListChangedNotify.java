// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): accounts added to and removed from the blacklist.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlackListChangedNotify implements Serializable {
    private final List<String> addedAccounts = new ArrayList<>();
    private final List<String> removedAccounts = new ArrayList<>();

    /**
     * A null account adds nothing to its list.
     */
    public BlackListChangedNotify(String addedAccount, String removedAccount) {
        if (addedAccount != null) {
            addedAccounts.add(addedAccount);
        }
        if (removedAccount != null) {
            removedAccounts.add(removedAccount);
        }
    }

    public List<String> getAddedAccounts() {
        return addedAccounts;
    }

    public List<String> getRemovedAccounts() {
        return removedAccounts;
    }
}
