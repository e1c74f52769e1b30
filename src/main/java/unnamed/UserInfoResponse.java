package unnamed;

import com.quavador.dui.account.user.QuavaDorUserInfo;

/**
 * Reply of the account-info API: {"code": "...", "message": "...", "data": {...}}.
 */
public class UserInfoResponse {
    private String code;
    private String message;
    private QuavaDorUserInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public QuavaDorUserInfo getData() {
        return data;
    }
}
