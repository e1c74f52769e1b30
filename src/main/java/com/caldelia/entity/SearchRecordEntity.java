package com.caldelia.entity;

import java.util.List;

/**
 * Recent searches of the user and hot search words.
 */
public class SearchRecordEntity {

    private List<String> record;
    private List<String> hot;

    public List<String> getRecord() {
        return record;
    }

    public List<String> getHot() {
        return hot;
    }
}
