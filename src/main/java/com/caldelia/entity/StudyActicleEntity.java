package com.caldelia.entity;

/**
 * Articles of a course; only the row type is read (create_time in seconds).
 */
public class StudyActicleEntity {

    public static class ArticlesBean {

        public static class DataBean {
            private String chapter;
            private String title;
            private long create_time;

            public String getChapter() {
                return chapter;
            }

            public String getTitle() {
                return title;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
