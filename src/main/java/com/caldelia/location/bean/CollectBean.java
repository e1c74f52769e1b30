package com.caldelia.location.bean;

/**
 * One collect record: id is the record's own id (used to cancel it), rid the collected item's id,
 * type.tag its content type and rinfo the item itself. select is only a local list state.
 */
public class CollectBean {

    private int id;
    private int rid;
    private TypeBean type;
    private RinfoBean rinfo;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public TypeBean getType() {
        return type;
    }

    public RinfoBean getRinfo() {
        return rinfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class TypeBean {
        private String tag;

        public String getTag() {
            return tag;
        }
    }

    public static class RinfoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
