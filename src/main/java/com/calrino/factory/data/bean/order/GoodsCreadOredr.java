/*
 * Mutable holder for one item being ordered. Setters fill it on the goods page, and the
 * confirmation page reads back exactly what was set. An unset int stays 0 and an unset string
 * stays null.
 */
package com.calrino.factory.data.bean.order;

/**
 * 下单：商品信息，由商品详情页组装后以 json 传给确认订单页
 */
public class GoodsCreadOredr {

    private int goodsId;
    private String storeName;
    private String title;
    /**
     * 商品描述
     */
    private String count;
    private String face;
    /**
     * Unit price per piece. orderCount stays 0 until setOrderCount runs, so set both before the
     * object is turned into json.
     */
    private double price;
    /**
     * 购买数量
     */
    private int orderCount;
    /**
     * 配送方式：1 商家包邮
     */
    private int psfs;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPsfs() {
        return psfs;
    }

    public void setPsfs(int psfs) {
        this.psfs = psfs;
    }
}
