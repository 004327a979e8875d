package com.calrino.factory.data.bean.shop;

/**
 * 购物流程： 商品评论
 */

public class GoodsComment {
}
