/*
 * Immutable product description passed to buy: an id, a display name and a price, all fixed at
 * construction.
 */
package com.peltetro.sdkInterface;

/**
 * 支付商品信息
 */
public class GoodItemInfo {
    private String productId;
    private String productName;
    /**
     * Price as a float, for example 0.99f in the tests.
     */
    private float moneyAmount;

    public GoodItemInfo(String productId, String productName, float moneyAmount) {
        this.productId = productId;
        this.productName = productName;
        this.moneyAmount = moneyAmount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public float getMoneyAmount() {
        return moneyAmount;
    }
}
