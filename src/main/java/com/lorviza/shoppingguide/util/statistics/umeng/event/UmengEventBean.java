/*
 * A mutable holder for one analytics event, whose fields match the arguments of
 * UmengEventUtil.onEvent. Nothing is validated. properties is held by reference, so later edits to
 * that Properties object show through the getter.
 */
package com.lorviza.shoppingguide.util.statistics.umeng.event;

import java.util.Properties;

/**
 * 友盟统计事件
 */
public class UmengEventBean {

    private String eventType;
    private String eventName;
    private String pagePath;
    private String itemType;
    /**
     * onEvent reads only the entries whose key and value are both Strings; other entries are
     * ignored there.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
