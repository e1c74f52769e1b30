package com.caldelia.location.bean;

/**
 * One common question: its title and its answer as HTML.
 */
public class ProblemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
