package com.caldelia.entity;

/**
 * 问答详情里的一条聊天记录：types 为 "SendOut"（提问方）或 "Receive"（回复），
 * multipleOptions 为 "Text"/"Image"/"Voice"/"Player"。用 Builder 逐项设置后 build()。
 */
public class ChatList {

    private String types;
    private String multipleOptions;
    private String time;
    private String content;
    private String images;
    private String title;

    private ChatList(Builder builder) {
        this.types = builder.types;
        this.multipleOptions = builder.multipleOptions;
        this.time = builder.time;
        this.content = builder.content;
        this.images = builder.images;
    }

    public String getTypes() {
        return types;
    }

    public String getMultipleOptions() {
        return multipleOptions;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 设置过的值会保留到下一次 build()，同一个 Builder 可连续复用。
     */
    public static class Builder {
        private String types;
        private String multipleOptions;
        private String time;
        private String content;
        private String images;

        public Builder Types(String types) {
            this.types = types;
            return this;
        }

        public Builder MultipleOptions(String multipleOptions) {
            this.multipleOptions = multipleOptions;
            return this;
        }

        public Builder Time(String time) {
            this.time = time;
            return this;
        }

        public Builder Content(String content) {
            this.content = content;
            return this;
        }

        public Builder Images(String images) {
            this.images = images;
            return this;
        }

        public ChatList build() {
            return new ChatList(this);
        }
    }
}
