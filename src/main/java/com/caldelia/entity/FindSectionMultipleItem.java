/*
 * Wraps either a section header carrying a SecBean or a PartListBean row for a sectioned list, and
 * gives each row a view type taken from its types key.
 */
package com.caldelia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class FindSectionMultipleItem extends SectionMultiEntity<PartListBean>  implements MultiItemEntity {
    public final static int  STUDY=1;

    public final static int  ASK=2;

    /**
     * Stays 0, which matches neither STUDY nor ASK, on header rows and when the key is none of the
     * five listed.
     */
    private  int  itemType;

    /**
     * Null on header rows, while secBean is null on content rows.
     */
    public PartListBean partListBean;

    public SecBean secBean;

    public FindSectionMultipleItem(boolean isHeader, String header, SecBean secm) {
        super(isHeader, header);

        this.secBean=secm;
    }

    public FindSectionMultipleItem(PartListBean lisstBean) {
        super(lisstBean);

        this.partListBean=lisstBean;
        convertType(lisstBean);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    // 按条目类型的 key 选择列表布局类型
    private void convertType(PartListBean lisstBean) {
        int type = -1;
        // A null key throws NullPointerException. For example, "dict" gives type 1 and then ASK,
        // and "text" gives 3 and then STUDY.
        switch (lisstBean.getTypes().getKey()){
            case "matter":
                type=0;
                break;
            case "dict":
                type=1;
                break;
            case "study":
                type=2;
                break;
            case "text":
                type=3;
                break;
            case "classic":
                type=4;
                break;
        }

        switch (type){
            case 0:
                itemType = ASK;
                break;
            case 1:
                itemType = ASK;
                break;
            case 2:
                itemType = STUDY;
                break;
            case 3:
                itemType = STUDY;
                break;
            case 4:
                itemType = STUDY;
                break;
        }


    }
}
