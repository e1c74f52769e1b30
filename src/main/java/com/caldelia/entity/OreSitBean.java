package com.caldelia.entity;

/**
 * 本地缓存的监测位置（greenDAO 实体，表 ORE_SIT_BEAN）。只存离线列表用到的 id、名称、编号和位置。
 */
public class OreSitBean {

    private Long id;
    private String oreSiteId;
    private String name;
    private String num;
    private String site;

    public OreSitBean(Long id, String oreSiteId, String name, String num, String site) {
        this.id = id;
        this.oreSiteId = oreSiteId;
        this.name = name;
        this.num = num;
        this.site = site;
    }

    public OreSitBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
