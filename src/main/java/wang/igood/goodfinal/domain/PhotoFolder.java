package wang.igood.goodfinal.domain;

import java.util.ArrayList;
import java.util.List;

import wang.igood.base.domain.BaseDomain;

/**
 * 相册文件夹：名称和其中的图片，第一张图片作封面
 */
public class PhotoFolder extends BaseDomain {
    private final String folderName;
    private final List<PhotoInfo> photoList = new ArrayList<>();

    public PhotoFolder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public PhotoInfo getCoverPhoto() {
        return photoList.isEmpty() ? null : photoList.get(0);
    }
}
