// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): file storage data (NosTransferInfo).
package com.netease.nimlib.sdk.nos.model;

import java.io.Serializable;

public class NosTransferInfo implements Serializable {
}
