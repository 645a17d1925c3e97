package com.lorviza.shoppingguide.data;

import com.lorviza.shoppingguide.data.source.FootGoodsDataSource;

/**
 * 浏览足迹商品的数据仓库
 */
public class FootGoodsRepository implements FootGoodsDataSource {
}
