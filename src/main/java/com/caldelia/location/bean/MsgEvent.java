/*
 * Carries two ints, a page count and a clicked item. Both are set together by the only
 * constructor; there is no no-argument constructor.
 */
package com.caldelia.location.bean;

public class MsgEvent {
    private int pageCount;
    private int itemClick;

    public MsgEvent(int pageCount,int itemClick) {
        this.pageCount = pageCount;
        this.itemClick = itemClick;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getItemClick() {
        return itemClick;
    }

    public void setItemClick(int itemClick) {
        this.itemClick = itemClick;
    }
}
