package wang.igood.goodfinal.domain;

import wang.igood.base.domain.BaseDomain;

/**
 * 一张图片：文件路径和是否选中
 */
public class PhotoInfo extends BaseDomain {
    private final String photoPath;
    private boolean selected;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
