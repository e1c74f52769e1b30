package wang.igood.goodfinal.handler;

import java.util.List;

import wang.igood.goodfinal.domain.PhotoInfo;

/**
 * 选图完成回调
 */
public interface FinalCallBack {
    void onPictureSelected(List<PhotoInfo> photoInfos);
}
