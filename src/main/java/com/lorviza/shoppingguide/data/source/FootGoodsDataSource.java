package com.lorviza.shoppingguide.data.source;

/**
 * 浏览足迹商品的数据源
 */
public interface FootGoodsDataSource {
}
