package unnamed;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Supplies names, user info and avatars for message notifications. The avatar may be null to show
 * no image, and tid only matters for group sessions.
 */
public interface MessageNotifierInfoProvider {

    /**
     * 获取用户信息
     */
    UserInfo getUserInfo(String account);

    /**
     * 获取消息通知中显示的名称
     *
     * @param account 账号
     * @param tid     群/讨论组sessionId
     * @param sessionType p2p聊天，群聊，讨论组等sessionId类型
     * @return 通知中显示的名称
     */
    String getDisplayNameForMessageNotifier(String account, String tid, SessionTypeEnum sessionType);

    /**
     * 获取通知栏消息图片
     *
     * @param sessionType p2p聊天，群聊，讨论组等sessionId类型
     * @param sessionId   一个字符串类型，代表sessionId，p2p聊天或群聊等
     * @return 返回头像，返回null不显示图片
     */
    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);
}
