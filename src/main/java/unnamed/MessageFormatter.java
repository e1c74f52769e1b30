package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 自定义通知栏文案; 返回空则用默认文案。
 */
public interface MessageFormatter {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);
}
