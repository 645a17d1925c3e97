/*
 * Wraps Glide so that callers load a URL into a SuperDraweeView in one chained call. Each with()
 * makes a new loader that holds only the Context later passed to Glide.with.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 把图片地址加载到 SuperDraweeView
 */
public class DraweeImageLoader {

    private Context context;

    private DraweeImageLoader(Context context) {
        this.context = context;
    }

    public static DraweeImageLoader with(Context context) {
        return new DraweeImageLoader(context);
    }

    /**
     * placeholderResId 为 0 时不显示占位图
     */
    public void loadImage(String url, SuperDraweeView view, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).into(view);
    }
}
