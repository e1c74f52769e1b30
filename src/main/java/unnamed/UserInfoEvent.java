package unnamed;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

/**
 * 用户资料变化观察者。
 */
@ObservedEvent
public interface UserInfoEvent {
    void observeUserInfoUpdate(Observer<List<com.netease.nimlib.s.b>> observer, boolean register);
}
