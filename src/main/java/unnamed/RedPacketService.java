package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

/**
 * 提供红包相关功能服务
 *
 */
@NIMService("红包服务")
public interface RedPacketService {

    /**
     * 获取红包授权令牌
     */
    InvokeFuture<String> getRedPacketAuthToken();
}
