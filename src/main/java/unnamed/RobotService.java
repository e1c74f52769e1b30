package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.List;

/**
 * pullAllRobots completes through a future, while getAllRobots and the other lookups return
 * results directly to the caller.
 */
@NIMService("机器人服务")
public interface RobotService {

    /**
     * 拉取所有机器人信息列表
     */
    InvokeFuture<List<NimRobotInfo>> pullAllRobots();

    /**
     * 获取已有的所有机器人信息列表
     */
    List<NimRobotInfo> getAllRobots();

    /**
     * 获取机器人信息
     *
     * @param robotId 机器人账号
     */
    NimRobotInfo getRobotInfo(String robotId);

    /**
     * 获取机器人信息列表
     *
     * @param robotIds 机器人账号列表
     */
    List<NimRobotInfo> getRobotInfoList(List<String> robotIds);

    /**
     * 判断是否是机器人
     *
     * @param robotId 账号
     */
    boolean isRobot(String robotId);
}
