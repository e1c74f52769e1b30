/*
 * Reads the multiport push setting synchronously and updates it asynchronously through
 * InvokeFuture.
 */
package unnamed;

public interface MultiportPushService {

    /**
     * 获取多端推送配置
     */
    boolean isMultiportPushOpen();

    /**
     * 设置多端推送配置
     */
    InvokeFuture<Void> updateMultiportPushConfig(boolean open);
}
