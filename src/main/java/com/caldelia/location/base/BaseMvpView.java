/*
 * The view contract a presenter drives: title setup, error display and navigation.
 */
package com.caldelia.location.base;

public interface BaseMvpView {
    void initTitle();
    void showErr(String err);
    void gotoActivity(Class<?> cls, boolean isfinish);
}
