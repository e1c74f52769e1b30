package com.caldelia.entity;

import java.util.List;

/**
 * One page of a content list.
 */
public class PartListEntity {

    private List<PartListBean> data;

    public List<PartListBean> getData() {
        return data;
    }
}
