package com.caldelia.entity;

import java.util.ArrayList;

/**
 * 服务类型列表（一级或某一级下的子类型）。
 */
public class FuWuTypeModel {

    private ArrayList<FuwuType> records;

    public ArrayList<FuwuType> getRecords() {
        return records;
    }

    public static class FuwuType {
        private int serviceTypeId;
        private String serviceTypeName;

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }
    }
}
