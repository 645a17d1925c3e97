/*
 * Builds analytics payloads. putJumpProperties adds a jump's fields to a Properties object.
 * onEvent flattens those properties, plus three fixed keys, into one map for MobclickAgent.
 * buildEventRoute makes the page/event string of the kind that JumpRouter passes on as
 * event_route.
 */
package com.lorviza.shoppingguide.util.statistics.umeng.event;

import android.content.Context;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 友盟统计事件上报
 */
public class UmengEventUtil {

    /**
     * Reports eventName through MobclickAgent, with its type, page path, item type and properties.
     */
    public static void onEvent(Context context, String eventType, String eventName, String pagePath, String itemType, Properties properties) {
        Map<String, Object> map = new HashMap<>();
        if (properties != null) {
            // stringPropertyNames leaves out entries whose key or value is not a String, so such
            // entries never reach the map.
            for (String key : properties.stringPropertyNames())
                map.put(key, properties.getProperty(key));
        }
        // Put after the copy, so these three keys override properties of the same name.
        map.put("event_type", eventType);
        map.put("page_path", pagePath);
        map.put("item_type", itemType);
        MobclickAgent.onEventObject(context, eventName, map);
    }

    /**
     * Adds the jump's type and value, and returns the same properties.
     */
    public static Properties putJumpProperties(Properties properties, JumpBean jumpBean) {
        // Stored as text, since only String entries survive stringPropertyNames. A null value is
        // skipped because Properties, being a Hashtable, rejects null values.
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        if (jumpBean.getJump_value() != null)
            properties.put("jump_value", jumpBean.getJump_value());
        return properties;
    }

    /**
     * Joins page path and event name into one route, URL-encoded when encode is true.
     */
    public static String buildEventRoute(boolean encode, String pagePath, String eventName) {
        String route = pagePath + "/" + eventName;
        // '/' is kept unescaped, including any slash inside the names. For example, page "a b" and
        // event "c" give "a%20b/c".
        return encode ? Uri.encode(route, "/") : route;
    }
}
