package com.caldelia.entity;

/**
 * One notice. create_time is seconds since the epoch, as text; covers.full is "" when there is no
 * picture.
 */
public class MessageDetailEntity {
    private String title;
    private String content;
    private String create_time;
    private int browse;
    private CoversBean covers;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getBrowse() {
        return browse;
    }

    public CoversBean getCovers() {
        return covers;
    }

    public static class CoversBean {
        private String full;

        public String getFull() {
            return full;
        }
    }
}
