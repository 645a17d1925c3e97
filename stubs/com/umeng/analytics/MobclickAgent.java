/*
 * Stand-in for the analytics SDK, which no registry here serves: it writes each event to the log
 * under the tag "MobclickAgent" and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", eventId + " " + new TreeMap<>(map));
    }
}
