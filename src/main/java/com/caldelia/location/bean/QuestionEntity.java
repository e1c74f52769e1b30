package com.caldelia.location.bean;

import java.util.List;

/**
 * One page of the common questions list.
 */
public class QuestionEntity {
    private List<ProblemBean> data;

    public List<ProblemBean> getData() {
        return data;
    }
}
