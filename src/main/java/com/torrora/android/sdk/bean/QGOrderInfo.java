/*
 * Holds one game order as plain fields with getters and setters and no checks. Besides the game's
 * own values, it carries the server order number that HWPayActivity stores after order creation
 * and the pay channel set by the pay screens.
 */
package com.torrora.android.sdk.bean;

/** The game's order for QuickGameManager.pay. */
public class QGOrderInfo {
    private String productOrderId;
    /**
     * Null until the server creates the order, or empty when its reply had no data object.
     */
    private String qkOrderNo;
    private String goodsId;
    private String orderSubject;
    /**
     * Kept as a double with no rounding or conversion here; its currency is only the suggested one
     * in suggestCurrency.
     */
    private double amount;
    private String suggestCurrency;
    private String callbackURL;
    private String extrasParams;
    /** "subs" for a subscription, else an in-app item. */
    private String skuType;
    /** The pay channel the pay screens set (30: Google Play). */
    private int type;

    public String getProductOrderId() { return productOrderId; }
    public void setProductOrderId(String productOrderId) { this.productOrderId = productOrderId; }
    public String getQkOrderNo() { return qkOrderNo; }
    public void setQkOrderNo(String qkOrderNo) { this.qkOrderNo = qkOrderNo; }
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public String getOrderSubject() { return orderSubject; }
    public void setOrderSubject(String orderSubject) { this.orderSubject = orderSubject; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public String getSuggestCurrency() { return suggestCurrency; }
    public void setSuggestCurrency(String suggestCurrency) { this.suggestCurrency = suggestCurrency; }
    public String getCallbackURL() { return callbackURL; }
    public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
    public String getExtrasParams() { return extrasParams; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
    public String getSkuType() { return skuType; }
    public void setSkuType(String skuType) { this.skuType = skuType; }
    /**
     * Stays 0 until a pay screen sets it.
     */
    public int getType() { return type; }
    /**
     * The setter for type is named changeType; there is no setType.
     */
    public void changeType(int type) { this.type = type; }
}
