package com.caldelia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One content item of a list (matter, dict, study, text, classic). Serializable because it is
 * passed as an intent extra. Item type 1 is the study layout, 2 the ask layout.
 */
public class PartListBean implements Serializable, MultiItemEntity {

    private int id;
    private String title;
    private String desc;
    private String author;
    private int browse;
    private CoversBean covers;
    private TypesBean types;
    private CoversBean use_audio;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public int getBrowse() {
        return browse;
    }

    public CoversBean getCovers() {
        return covers;
    }

    public TypesBean getTypes() {
        return types;
    }

    /**
     * null when the item has no audio.
     */
    public CoversBean getUseAudio() {
        return use_audio;
    }

    //matter、dict 为问答样式，其余为国学样式
    @Override
    public int getItemType() {
        String key = types == null ? null : types.getKey();
        return "matter".equals(key) || "dict".equals(key) ? 2 : 1;
    }

    /**
     * A file with a full-size and a small URL (images, audio, uploads).
     */
    public static class CoversBean implements Serializable {
        private String full;
        private String less;

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getLess() {
            return less;
        }

        public void setLess(String less) {
            this.less = less;
        }
    }

    /**
     * key is the content type (matter, dict, study, text, classic), value its display name.
     */
    public static class TypesBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
