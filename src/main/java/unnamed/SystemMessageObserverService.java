package unnamed;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 系统消息观察者类型
 */
@ObservedEvent
public interface SystemMessageObserverService {

    /**
     * 注册/注销系统通知的观察者，收到新的系统通知时回调
     *
     * @param receiver  系统通知回调
     * @param register  注册/注销
     */
    void observeReceiveSystemMsg(Observer<SystemMessage> receiver, boolean register);

    /**
     * 注册/注销系统消息未读数变化的观察者
     *
     * @param observer 接收最新未读数目的观察者
     * @param register 注册/注销
     */
    void observeUnreadCountChange(Observer<Integer> observer, boolean register);

}
