package unnamed;

import com.netease.nimlib.sdk.Observer;

/**
 * The observer receives the new Boolean setting whenever the multiport push config changes.
 */
@ObservedEvent
public interface MultiportPushObserver {
    /**
     * 多端推送配置变化监听
     *
     * @param observer 监听器
     * @param register 注册/注销
     */
    void observeMultiportPushConfigNotify(Observer<Boolean> observer, boolean register);
}
