package com.caldelia.entity;

import java.util.List;

/**
 * A course article (detail) and the chapter list of its course (list).
 */
public class StudyArticleDetail {

    private DetailBean detail;
    private List<ListBean> list;

    public DetailBean getDetail() {
        return detail;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class DetailBean {
        private String title;
        private String chapter;
        private String content;
        private ListBean.UseAudioBeanX use_audio;

        public String getTitle() {
            return title;
        }

        public String getChapter() {
            return chapter;
        }

        public String getContent() {
            return content;
        }

        public ListBean.UseAudioBeanX getUse_audio() {
            return use_audio;
        }
    }

    public static class ListBean {
        private int id;
        private String title;
        private UseAudioBeanX use_audio;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public UseAudioBeanX getUse_audio() {
            return use_audio;
        }

        public void setUse_audio(UseAudioBeanX use_audio) {
            this.use_audio = use_audio;
        }

        /**
         * Audio file URLs: full and less (smaller).
         */
        public static class UseAudioBeanX extends PartListBean.CoversBean {
        }
    }
}
