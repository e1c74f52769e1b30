/*
 * Presenter lifecycle: BaseMvpActivity calls attachView in setPresenter and detachView in
 * onDestroy.
 */
package com.caldelia.location.base;

public interface Presenter<V extends BaseMvpView> {
    void attachView(V view);

    void detachView();
}
