package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.TagListOutput;

import java.util.List;

/**
 * The store-coupon entry of a goods was tapped.
 */
public interface StoreCouponCallback {
    void onClick(String goodsId, String shopId, List<TagListOutput> tagInfoList);
}
