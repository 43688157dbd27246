package com.syvania.nongbaishi.network.api;

import com.syvania.nongbaishi.base.BaseModel;
import com.syvania.nongbaishi.entity.CFinalPayInfoBean;
import com.syvania.nongbaishi.entity.COrderInfoBean;
import com.syvania.nongbaishi.entity.COrderListBean;
import com.syvania.nongbaishi.entity.DemandGrabBean;
import com.syvania.nongbaishi.entity.DemandInfoBean;
import com.syvania.nongbaishi.entity.ProjectScheduleBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 个人端接口By Android
 */

public interface ServiceService {
    /**
     * 项目需求详单
     *
     * @return
     */
    @GET("service-api/demand-info")
    Observable<BaseModel<DemandInfoBean>> getDemandInfo(@Query("user_id") String userId,
                                                        @Query("user_token") String userToken,
                                                        @Query("demand_id") String demandId);

    /**
     * 需求报价
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @param money
     * @param startTime
     * @param stopTime
     * @param offerType
     * @param firstRate
     * @param extDesc
     * @param isVisualcontrol
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/quoted-price")
    Observable<BaseModel<String>> postDemandOffer(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("demand_id") String demandId,
                                                  @Field("money") String money,
                                                  @Field("start_time") String startTime,
                                                  @Field("stop_time") String stopTime,
                                                  @Field("offer_type") String offerType,
                                                  @Field("first_rate") String firstRate,
                                                  @Field("ext_desc") String extDesc,
                                                  @Field("is_visualcontrol") int isVisualcontrol);

    /**
     * 可抢列表
     *
     * @param userId
     * @param userToken
     * @param province
     * @param city
     * @param area
     * @param page
     * @param limit
     * @return
     */
    @GET("service-api/demand-grab")
    Observable<BaseModel<DemandGrabBean>> getDemandGrab(@Query("user_id") String userId,
                                                        @Query("user_token") String userToken,
                                                        @Query("province") String province,
                                                        @Query("city") String city,
                                                        @Query("area") String area,
                                                        @Query("page") int page,
                                                        @Query("limit") int limit);

    /**
     * 中标列表
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("service-api/order-list")
    Observable<BaseModel<COrderListBean>> getCOrderList(@Query("user_id") String userId,
                                                        @Query("user_token") String userToken);

    /**
     * 中标详情
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("service-api/order-info")
    Observable<BaseModel<COrderInfoBean>> getOrderInfo(@Query("user_id") String userId,
                                                       @Query("user_token") String userToken,
                                                       @Query("project_id") String projectId);

    /**
     * 进场
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/order-start")
    Observable<BaseModel<String>> postOrderStart(@Field("user_id") String userId,
                                                 @Field("user_token") String userToken,
                                                 @Field("project_id") String projectId,
                                                 @Field("code") String code);

    /**
     * 放弃订单
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param operation
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/order-cancel")
    Observable<BaseModel<String>> postOrderCancel(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("project_id") String projectId,
                                                  @Field("operation") int operation);

    /**
     * 退场
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/order-stop")
    Observable<BaseModel<String>> postOrderStop(@Field("user_id") String userId,
                                                @Field("user_token") String userToken,
                                                @Field("project_id") String projectId,
                                                @Field("code") String code);

    /**
     * 完结
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/order-final-edit")
    Observable<BaseModel<String>> postCOrderFinalEdit(@Field("user_id") String userId,
                                                      @Field("user_token") String userToken,
                                                      @Field("project_id") String projectId,
                                                      @Field("money") String money);

    /**
     * 通知列表
     *
     * @param userId
     * @param userToken
     * @param page
     * @param limit
     * @return
     */
    @GET("service-api/notice-list")
    Observable<BaseModel<String>>  getProjectSchedule(@Query("user_id") String userId,
                                                          @Query("user_token") String userToken,
                                                          @Query("page") int page,
                                                          @Query("limit") int limit);

    /**
     * 项目进度
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("service-api/project-schedule")
    Observable<BaseModel<ProjectScheduleBean>> getProjectSchedule(@Query("user_id") String userId,
                                                                  @Query("user_token") String userToken,
                                                                  @Query("project_id") String projectId);

    /**
     * 项目进度修改
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param auditScheduleLeft
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("service-api/project-schedule-edit")
    Observable<BaseModel<String>> postProjectScheduleEdit(@Field("user_id") String userId,
                                                          @Field("user_token") String userToken,
                                                          @Field("project_id") String projectId,
                                                          @Field("schedule") int auditScheduleLeft,
                                                          @Field("remark") String remark);

    /**
     * 项目详情- 完结接口
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("service-api/order-final")
    Observable<BaseModel<CFinalPayInfoBean>> getCOrderFinal(@Query("user_id") String userId,
                                                            @Query("user_token") String userToken,
                                                            @Query("project_id") String projectId);

    /**
     * 评价字段显示
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("service-api/comment-show")
    Observable<BaseModel<Object>> getCommentShow(@Query("user_id") String userId,
                                                 @Query("user_token") String userToken,
                                                 @Query("project_id") String projectId);

}
