/*
 * Registers or unregisters observers for file upload and download events. One observer receives
 * progress updates and the other transfer status, and the boolean argument chooses between
 * registering and unregistering.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;

@ObservedEvent
@NIMService("网易云存储服务观察者")
public interface NosTransferObserver {

    /**
     * 获取nos文件上传、下载进度的接口
     */
    void observeNosTransferProgress(Observer<NosTransferProgress> callback, boolean register);

    /**
     * 获取nos文件上传、下载状态的接口
     */
    void observeNosTransferStatus(Observer<NosTransferInfo> callback, boolean register);
}
