/*
 * Carries the List<GoodsInfo> generic type so Gson can deserialize a JSON array into it.
 */
package com.torrora.android.sdk.thirdparty;

import com.google.gson.reflect.TypeToken;
import com.torrora.android.sdk.innerbean.GoodsInfo;

import java.util.List;

public final class GoodsInfoListTypeToken extends TypeToken<List<? extends GoodsInfo>>{
}
