package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A filter sees only the single IMMessage it is given. It must answer for every message type it
 * may receive.
 */
public interface MessageFilter {

    /**
     * 判断消息是否忽略
     * @param message 消息对象
     * @return true,消息会被忽略，false,消息不会被忽略
     */
    boolean shouldIgnore(IMMessage message);
}
