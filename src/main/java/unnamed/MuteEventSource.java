package unnamed;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

/**
 * 黑名单, 静音和通知开关变化观察者。
 */
@ObservedEvent
public interface MuteEventSource {
    void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register);

    void observeMuteListChangedNotify(Observer<MuteChangedEvent> observer, boolean register);

    void observeNotifyConfig(Observer<Boolean> observer, boolean register);
}
