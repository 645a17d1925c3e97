package com.lorviza.shoppingguide.model.db;

/**
 * 本地保存的浏览足迹商品
 */
public class Foot_Goods_Local {
}
