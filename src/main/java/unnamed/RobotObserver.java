package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.robot.model.RobotChangedNotify;

/**
 * 机器人相关事件接收者接口
 *
 */
@ObservedEvent
@NIMService("机器人服务观察者")
public interface RobotObserver {

    /**
     * 机器人变化通知
     */
    void observeRobotChangedNotify(Observer<RobotChangedNotify> callback, boolean register);
}
