/*
 * Declares an empty class in the shop package with no members.
 */
package com.calrino.factory.data.bean.shop;

public class GoodsMessageArea {
}
