package com.syvania.nongbaishi.network.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both calls return the response body as a plain String, not wrapped in BaseModel as the other
 * service interfaces do.
 */
public interface StringService {

    @GET("app2-api/alipay-prepay")
    Observable<String> getAlipayInfo(@Query("user_id") String userId,
                                     @Query("user_token") String userToken,
                                     @Query("order_id") String orderId);

    @GET("app2-api/wxpay-prepay")
    Observable<String> getWechatInfo(@Query("user_id") String userId,
                                     @Query("user_token") String userToken,
                                     @Query("order_id") String orderId);

}
