/*
 * Wraps a response made of an integer Status, a Message and one Record holding title, images,
 * clickurl and an integer adtype. The type parameter T is declared, but no field or method here
 * uses it, so every H5Entity holds the same Record type.
 */
package com.caldelia.location.bean;

public class H5Entity<T> {
    /**
     * Status : 1
     * Message : 返回信息
     * Record : {}
     */

    private int Status;
    /**
     * Field names keep the capital first letter of the Status, Message and Record keys shown in
     * the class comment, so anything mapping by field name sees those exact spellings.
     */
    private String Message;
    private Record Record;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Record getRecord() {
        return Record;
    }

    public void setRecord(Record Record) {
        this.Record = Record;
    }

    /**
     * Static nested class, so a Record can be created without an H5Entity instance.
     */
    public static class Record {
        private String title;
        private String images;
        private String clickurl;
        private int adtype;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getClickurl() {
            return clickurl;
        }

        public void setClickurl(String clickurl) {
            this.clickurl = clickurl;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }
    }
}
