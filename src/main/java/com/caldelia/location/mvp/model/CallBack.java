package com.caldelia.location.mvp.model;

/**
 * Result of a CommentModel request. needLogin is true when the server asks for a new login
 * (status "2"); data is then null.
 */
public interface CallBack {
    void onSuccess(Object data, boolean needLogin, String message);

    void onFailure(String error);
}
