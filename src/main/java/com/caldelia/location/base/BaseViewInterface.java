/*
 * Two-step setup contract: build views, which may throw IOException, then load data.
 */
package com.caldelia.location.base;

import java.io.IOException;

public interface BaseViewInterface {
    void initView() throws IOException;
    void initData();
}
