/*
 * Read-only item of the personal page grid, filled by Gson. The tests give each item either an
 * image URL or a local drawable id, plus label text and a name.
 */
package com.dtk.lib_base.entity;

/**
 * 个人中心的配置项：图片地址或本地图片资源、文字和名称
 */
public class PersonalTkConfigBean {

    private String img;
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
