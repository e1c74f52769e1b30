package com.caldelia.entity;

import java.util.List;

/**
 * 一个提问及其回复（ask_list_detail 的 result）。create_time 为秒级时间戳。
 */
public class Ask_detail_ListBean {

    private String title;
    private String create_time;
    private List<PhotosBean> photos;
    private List<ContentsBean> contents;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class PhotosBean {
        private String full;

        public String getFull() {
            return full;
        }
    }

    /**
     * 一条回复：内容、时间和附带的图片。
     */
    public static class ContentsBean {
        private String content;
        private String create_time;
        private List<PhotosBean> photos;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }
    }
}
