/*
 * A read-only module record filled by Gson. moduleDataJsonStr holds a second JSON document, which
 * each module view parses again for itself.
 */
package com.lorviza.shoppingguide.page.index.home.obj;

/**
 * 首页精选模块：模块标题和模块数据的 JSON 字符串
 */
public class HomePickData {

    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
