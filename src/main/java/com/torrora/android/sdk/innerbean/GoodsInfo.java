package com.torrora.android.sdk.innerbean;

/** One goods entry of the server's goods list (Gson bean). */
public class GoodsInfo {
    /**
     * Must match the server's key; null when the entry lacks it.
     */
    public String goodsId;
}
