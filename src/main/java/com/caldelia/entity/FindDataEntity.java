/*
 * Pairs one SecBean header with the PartListBean entries listed under it; both are null until set,
 * and getList returns the stored list itself.
 */
package com.caldelia.entity;

import java.util.List;

public class FindDataEntity {

    private SecBean sec;
    private List<PartListBean> list;

    public SecBean getSec() {
        return sec;
    }

    public void setSec(SecBean sec) {
        this.sec = sec;
    }

    public List<PartListBean> getList() {
        return list;
    }

    public void setList(List<PartListBean> list) {
        this.list = list;
    }
}
