/*
 * Declares the demand-side HTTP endpoints as a Retrofit interface. The GET methods read offers,
 * orders, payments, project progress, work resources and service providers. The POST methods send
 * edits, new orders, cancellations, comments and invitations. Each method returns an RxJava
 * Observable of a BaseModel envelope, and the type argument decides how the response payload is
 * converted. Every call carries user_id and user_token: in the query string for GET and as form
 * fields for POST. Calls are tied to one another through shared id keys such as demand_id,
 * offer_id, project_id, order_id, resource_id and service_id.
 */
package com.syvania.nongbaishi.network.api;

import com.syvania.nongbaishi.base.BaseModel;
import com.syvania.nongbaishi.entity.AddOrderBean;
import com.syvania.nongbaishi.entity.CollectionBean;
import com.syvania.nongbaishi.entity.ConstractorComplatinBean;
import com.syvania.nongbaishi.entity.ConstractorListBean;
import com.syvania.nongbaishi.entity.FinalPayBean;
import com.syvania.nongbaishi.entity.OfferBean;
import com.syvania.nongbaishi.entity.Order2ProjectBean;
import com.syvania.nongbaishi.entity.OrderInfoDemandBean;
import com.syvania.nongbaishi.entity.OrderInfoProjectBean;
import com.syvania.nongbaishi.entity.OrderListBean;
import com.syvania.nongbaishi.entity.OrderPayBean;
import com.syvania.nongbaishi.entity.ProjectScheduleBean;
import com.syvania.nongbaishi.entity.ResourceInfoBean;
import com.syvania.nongbaishi.entity.ResourceListBean;
import com.syvania.nongbaishi.entity.ServiceHistoryBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DemandService {

    /**
     * 报价单
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @return
     */
    @GET("demand-api/offer-list")
    Observable<BaseModel<OfferBean>> getOfferList(@Query("user_id") String userId,
                                                  @Query("user_token") String userToken,
                                                  @Query("demand_id") String demandId);

    /**
     * 获取尾款信息
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("demand-api/order-final")
    Observable<BaseModel<FinalPayBean>> getOrderFinal(@Query("user_id") String userId,
                                                      @Query("user_token") String userToken,
                                                      @Query("project_id") String projectId);

    /**
     * 需求订单
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @return
     */
    @GET("demand-api/order-info-demand")
    Observable<BaseModel<OrderInfoDemandBean>> getOrderInfoDemand(@Query("user_id") String userId,
                                                                  @Query("user_token") String userToken,
                                                                  @Query("demand_id") String demandId);

    /**
     * 项目订单
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("demand-api/order-info-project")
    Observable<BaseModel<OrderInfoProjectBean>> getOrderInfoProject(@Query("user_id") String userId,
                                                                    @Query("user_token") String userToken,
                                                                    @Query("project_id") String projectId);

    /**
     * 我的订单
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("demand-api/order-list")
    Observable<BaseModel<OrderListBean>> getOrderList(@Query("user_id") String userId,
                                                      @Query("user_token") String userToken);

    /**
     * 获取支付金额
     * @param userId
     * @param userToken
     * @param orderId
     * @return
     */
    @GET("demand-api/order-payment")
    Observable<BaseModel<OrderPayBean>> getOrderPayment(@Query("user_id") String userId,
                                                        @Query("user_token") String userToken,
                                                        @Query("order_id") String orderId);

    /**
     * 工程进度
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("demand-api/project-schedule")
    Observable<BaseModel<ProjectScheduleBean>> getProjectSchedule(@Query("user_id") String userId,
                                                                  @Query("user_token") String userToken,
                                                                  @Query("project_id") String projectId);

    /**
     * 编辑作业资源--获取数据
     *
     * @param userId
     * @param userToken
     * @param resourceId
     * @return
     */
    @GET("demand-api/resource-info")
    Observable<BaseModel<ResourceInfoBean>> getResourceInfo(@Query("user_id") String userId,
                                                            @Query("user_token") String userToken,
                                                            @Query("resource_id") String resourceId);

    /**
     * 作业资源列表
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("demand-api/resource-list")
    Observable<BaseModel<ResourceListBean>> getResourceList(@Query("user_id") String userId,
                                                            @Query("user_token") String userToken);

    /**
     * 编辑作业资源-保存
     *
     * @param userId
     * @param userToken
     * @param resourceId
     * @param province
     * @param city
     * @param area
     * @param address
     * @param longitude
     * @param latitude
     * @param operationSubject
     * @param operationArea
     * @param desc
     * @param pictures
     * @param isDefault
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/resource-edit")
    Observable<BaseModel<String>> postResourceEdit(@Field("user_id") String userId,
                                                   @Field("user_token") String userToken,
                                                   @Field("resource_id") String resourceId,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("area") String area,
                                                   @Field("address") String address,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("operation_subject") String operationSubject,
                                                   @Field("operation_area") String operationArea,
                                                   @Field("desc") String desc,
                                                   @Field("pictures") String pictures,
                                                   @Field("is_default") int isDefault);

    /**
     * 设为默认作业资源
     *
     * @param userId
     * @param userToken
     * @param resourceId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/resource-default-edit")
    Observable<BaseModel<String>> postResourceDefaultEdit(@Field("user_id") String userId,
                                                          @Field("user_token") String userToken,
                                                          @Field("resource_id") String resourceId);

    /**
     * 删除作业资源
     *
     * @param userId
     * @param userToken
     * @param resourceId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/resource-del")
    Observable<BaseModel<String>> postResourceDel(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("resource_id") String resourceId);

    /**
     * 施工发包
     *
     * @param userId
     * @param userToken
     * @param name
     * @param phone
     * @param province
     * @param city
     * @param area
     * @param address
     * @param longitude
     * @param latitude
     * @param demandType
     * @param operationSubject
     * @param operationMode
     * @param operationArea
     * @param operationObject
     * @param desc
     * @param money
     * @param startTime
     * @param stopTime
     * @param pictures
     * @param voice
     * @param orderDesc
     * @param rests
     * @param isPublic
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-add")
    Observable<BaseModel<AddOrderBean>> postOrderAdd(@Field("user_id") String userId,
                                                     @Field("user_token") String userToken,
                                                     @Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("province") String province,
                                                     @Field("city") String city,
                                                     @Field("area") String area,
                                                     @Field("address") String address,
                                                     @Field("longitude") String longitude,
                                                     @Field("latitude") String latitude,
                                                     @Field("demand_type") String demandType,
                                                     @Field("operation_subject") String operationSubject,
                                                     @Field("operation_mode") String operationMode,
                                                     @Field("operation_area") String operationArea,
                                                     @Field("operation_object") String operationObject,
                                                     @Field("desc") String desc,
                                                     @Field("money") String money,
                                                     @Field("start_time") String startTime,
                                                     @Field("stop_time") String stopTime,
                                                     @Field("pictures") String pictures,
                                                     @Field("voice") String voice,
                                                     @Field("order_desc") String orderDesc,
                                                     @Field("rests") String rests,
                                                     @Field("is_public") int isPublic);

    /**
     * 选定服务商发布项目
     *
     * @param userId
     * @param userToken
     * @param type
     * @param demandId
     * @param offerId
     * @param projectId
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-add-project")
    Observable<BaseModel<Order2ProjectBean>> postOrderAddProject(@Field("user_id") String userId,
                                                                 @Field("user_token") String userToken,
                                                                 @Field("type") String type,
                                                                 @Field("demand_id") String demandId,
                                                                 @Field("offer_id") String offerId,
                                                                 @Field("project_id") String projectId,
                                                                 @Field("money") String money);

    /**
     * 取消订单
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @param projectId
     * @param cancelReason
     * @param cancelExplain
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-cancel")
    Observable<BaseModel<String>> postOrderCancel(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("demand_id") String demandId,
                                                  @Field("project_id") String projectId,
                                                  @Field("cancel_reason") String cancelReason,
                                                  @Field("cancel_explain") String cancelExplain);

    /**
     * 评价施工服务商
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param grade
     * @param comment
     * @param pictures
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-comment")
    Observable<BaseModel<String>> postOrderComment(@Field("user_id") String userId,
                                                   @Field("user_token") String userToken,
                                                   @Field("project_id") String projectId,
                                                   @Field("grade") int grade,
                                                   @Field("comment") String comment,
                                                   @Field("pictures") String pictures);

    /**
     * 修改支付模式
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-final-edit")
    Observable<BaseModel<String>> postOrderFinalEdit(@Field("user_id") String userId,
                                                     @Field("user_token") String userToken,
                                                     @Field("project_id") String projectId,
                                                     @Field("money") String money);

    /**
     * 是否公开需求单
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @param isPublic
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/order-is-public")
    Observable<BaseModel<String>> postOrderIsPublic(@Field("user_id") String userId,
                                                    @Field("user_token") String userToken,
                                                    @Field("demand_id") String demandId,
                                                    @Field("is_public") String isPublic);

    /**
     * 批量选服务商
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @param serviceId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/service-invite")
    Observable<BaseModel<String>> postServiceInvite(@Field("user_id") String userId,
                                                    @Field("user_token") String userToken,
                                                    @Field("demand_id") String demandId,
                                                    @Field("service_id") String serviceId);

    /**
     * The request goes to demand-api/service-collect, and the annotation path, not the method
     * name, is what the server routes on. It sends a single service_id string together with the
     * int btn. Because btn is a primitive, it is always present in the form body, even as 0, while
     * a null service_id is left out. getServiceCollectList reads a separate path,
     * demand-api/service-list-collect, and maps its payload to CollectionBean.
     */
    @FormUrlEncoded
    @POST("demand-api/service-collect")
    Observable<BaseModel<String>> postServiceListInvite(@Field("user_id") String userId,
                                                        @Field("user_token") String userToken,
                                                        @Field("service_id") String serviceId,
                                                        @Field("btn") int btn);

    /**
     * 历史记录
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("demand-api/service-history")
    Observable<BaseModel<ServiceHistoryBean>> getServiceHistory(@Query("user_id") String userId,
                                                                @Query("user_token") String userToken);

    /**
     * Reads demand-api/service-info with the payload typed as a plain String.
     * JsonService.getConstractorInfoGet sends the same three keys to the same path but reads the
     * payload as ConstractorDetailBean. The two methods therefore differ only in how the response
     * converter maps the body, and a change to the server's reply affects both declarations. A
     * null serviceId leaves service_id out of the query string entirely.
     */
    @GET("demand-api/service-info")
    Observable<BaseModel<String>> getServiceInfo(@Query("user_id") String userId,
                                                 @Query("user_token") String userToken,
                                                 @Query("service_id") String serviceId);

    /**
     * Sends the caller's position as longitude and latitude strings to demand-api/service-list and
     * types the payload as OfferBean, the same type getOfferList uses.
     * JsonService.getConstractorListIndex calls this same path with the same four keys but reads
     * the payload as ConstractorBean, so one server reply is mapped by two payload types.
     * Coordinates pass through exactly as the caller formats them, for example "113.25". A null
     * coordinate drops that key from the query.
     */
    @GET("demand-api/service-list")
    Observable<BaseModel<OfferBean>> getServiceList(@Query("user_id") String userId,
                                                    @Query("user_token") String userToken,
                                                    @Query("longitude") String longitude,
                                                    @Query("latitude") String latitude);

    /**
     * Reads demand-api/service-list-invite for one demand_id with the payload typed as a String.
     * JsonService.getConstractorInviteList sends the same keys to the same path but reads
     * OfferInviteBean. postServiceInvite posts to a different path, demand-api/service-invite,
     * sending a demand_id and a single service_id string.
     */
    @GET("demand-api/service-list-invite")
    Observable<BaseModel<String>> getServiceListInvite(@Query("user_id") String userId,
                                                       @Query("user_token") String userToken,
                                                       @Query("demand_id") String demandId);

    /**
     * Returns one page from demand-api/service-list-screen. Retrofit appends query keys in
     * parameter order and skips null Strings, so a caller can pass null for province, city or area
     * to drop that key. page and limit are ints and are always sent. For example, the arguments
     * ("7", "t", null, null, null, "113.25", "23.1", "5", 1, 20) produce
     * service-list-screen?user_id=7&user_token=t&longitude=113.25&latitude=23.1&demand_id=5&page=1&limit=20.
     */
    @GET("demand-api/service-list-screen")
    Observable<BaseModel<ConstractorListBean>> getServiceListScreen(@Query("user_id") String userId,
                                                                    @Query("user_token") String userToken,
                                                                    @Query("province") String province,
                                                                    @Query("city") String city,
                                                                    @Query("area") String area,
                                                                    @Query("longitude") String longitude,
                                                                    @Query("latitude") String latitude,
                                                                    @Query("demand_id") String demandId,
                                                                    @Query("page") int page,
                                                                    @Query("limit") int limit);

    /**
     * 服务商投诉页
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/service-complain")
    Observable<BaseModel<ConstractorComplatinBean>> postConstractorComplainPage(@Field("user_id") String userId,
                                                                                @Field("user_token") String userToken,
                                                                                @Field("project_id") String projectId);

    /**
     * 收藏列表
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("demand-api/service-list-collect")
    Observable<BaseModel<CollectionBean>> getServiceCollectList(@Query("user_id") String userId,
                                                                @Query("user_token") String userToken);
}
