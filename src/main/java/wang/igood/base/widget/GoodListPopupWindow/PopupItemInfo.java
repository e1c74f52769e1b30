package wang.igood.base.widget.GoodListPopupWindow;

import wang.igood.base.domain.BaseDomain;

/**
 * 弹出列表的一项：图标地址、标题、描述、是否选中
 */
public class PopupItemInfo extends BaseDomain {
    private String icon;
    private String title;
    private String desc;
    private boolean selected;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
