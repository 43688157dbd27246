/*
 * Declares the app's shared Retrofit endpoints for sign-in, version check, profile, wallet and
 * recharge, addresses, lookup lists, uploads, certification, notices, messages, live-stream URLs
 * and provider listings. Sign-in goes through postCaptchaPhone and postLogin, which send a phone
 * number rather than a user id. postLoginAuto and the other user-bound calls instead carry the
 * user_id and user_token pair. Lookup lists come from select-model and select-model1, with the
 * type fixed inside each @GET path, so those methods take no arguments. The two uploads return
 * UploadImgBean directly, while every other method wraps its payload in BaseModel.
 */
package com.syvania.nongbaishi.network.api;

import com.syvania.nongbaishi.base.BaseModel;
import com.syvania.nongbaishi.entity.AddressInfoBean;
import com.syvania.nongbaishi.entity.AddressListBean;
import com.syvania.nongbaishi.entity.CaptchaBean;
import com.syvania.nongbaishi.entity.CheckUpBean;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.CompanyAuthBean;
import com.syvania.nongbaishi.entity.ConfigBean;
import com.syvania.nongbaishi.entity.ConstracorAuthInfoBean;
import com.syvania.nongbaishi.entity.ConstractorBean;
import com.syvania.nongbaishi.entity.ConstractorDetailBean;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.ConstractorNoticeBean;
import com.syvania.nongbaishi.entity.ConstractorOfferBean;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.entity.ImagesBean;
import com.syvania.nongbaishi.entity.IndustryBean;
import com.syvania.nongbaishi.entity.LiveUrlPushBean;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.entity.ModeBean;
import com.syvania.nongbaishi.entity.MyMsgBean;
import com.syvania.nongbaishi.entity.NoticeBean;
import com.syvania.nongbaishi.entity.OfferInviteBean;
import com.syvania.nongbaishi.entity.OfferTypeBean;
import com.syvania.nongbaishi.entity.OrderMonitringBean;
import com.syvania.nongbaishi.entity.RealNameInfoBean;
import com.syvania.nongbaishi.entity.ReasonBean;
import com.syvania.nongbaishi.entity.RechargeOrderBean;
import com.syvania.nongbaishi.entity.ServiceAuthBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.entity.UserWalletBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two getAddressList overloads hit different paths and return different payloads. The
 * two-argument form calls address-list, and the form with an extra address_id calls address-info,
 * so Java picks the endpoint by argument count alone. postAddressEdit sends longitude and latitude
 * as primitive doubles, which Retrofit turns into text through toString: 113.25 goes as "113.25",
 * but 0.0001 goes as "1.0E-4". getIsAgent nests a BaseModel inside a BaseModel, so its payload is
 * itself an envelope. getCheckUpVersion and postBalancePay use the app-api prefix rather than
 * app2-api.
 */
public interface JsonService {

    /**
     * 验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/captcha")
    Observable<BaseModel<CaptchaBean>> postCaptchaPhone(@Field("phone") String phone);

    /**
     * 登录
     *
     * @param phone
     * @param deviceToken
     * @param captcha
     * @param deviceType
     * @param appVersion
     * @param phoneInfo
     * @param province
     * @param city
     * @param area
     * @param latitude
     * @param longitude
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/login")
    Observable<BaseModel<LoginInfoBean>> postLogin(@Field("phone") String phone,
                                                   @Field("device_token") String deviceToken,
                                                   @Field("captcha") String captcha,
                                                   @Field("device_type") int deviceType,
                                                   @Field("app_version") int appVersion,
                                                   @Field("phone_info") String phoneInfo,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("area") String area,
                                                   @Field("latitude") String latitude,
                                                   @Field("longitude") String longitude);

    /**
     * 自动登录
     *
     * @param userId
     * @param userToken
     * @param deviceToken
     * @param deviceType
     * @param province
     * @param city
     * @param area
     * @param latitude
     * @param longitude
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/login-auto")
    Observable<BaseModel<LoginInfoBean>> postLoginAuto(@Field("user_id") String userId,
                                                       @Field("user_token") String userToken,
                                                       @Field("device_token") String deviceToken,
                                                       @Field("device_type") int deviceType,
                                                       @Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("area") String area,
                                                       @Field("latitude") String latitude,
                                                       @Field("longitude") String longitude);

    /**
     * 检查版本更新
     *
     * @param oldVersionCode
     * @return
     */
    @GET("app-api/android-version")
    Observable<BaseModel<CheckUpBean>> getCheckUpVersion(@Query("old_version_code") int oldVersionCode);

    /**
     * 我的钱包
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/user-wallet")
    Observable<BaseModel<UserWalletBean>> getUserWallet(@Query("user_id") String userId, @Query("user_token") String userToken);

    /**
     * 获取用户信息
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/user-info")
    Observable<BaseModel<DemandUserInfoBean>> getUserInfo(@Query("user_id") String userId,
                                                          @Query("user_token") String userToken);

    /**
     * 获取地址列表
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("demand-api/address-list")
    Observable<BaseModel<AddressListBean>> getAddressList(@Query("user_id") String userId,
                                                          @Query("user_token") String userToken);

    /**
     * 保存地址-编辑地址--获取地址数据
     *
     * @param userId
     * @param userToken
     * @param addressId
     * @return
     */
    @GET("demand-api/address-info")
    Observable<BaseModel<AddressInfoBean>> getAddressList(@Query("user_id") String userId,
                                                          @Query("user_token") String userToken,
                                                          @Query("address_id") String addressId);

    /**
     * 获取行业类型
     *
     * @return
     */
    @GET("app2-api/service-industrys")
    Observable<BaseModel<IndustryBean>> getServiceType();

    /**
     * 获取作业面积单位
     *
     * @return
     */
    @GET("app2-api/select-model?type=operationSubject")
    Observable<BaseModel<ModeBean>> getOperationSubject();

    /**
     * 获取作业对象
     *
     * @return
     */
    @GET("app2-api/select-model?type=operationObject")
    Observable<BaseModel<ModeBean>> getOperationObject();

    /**
     * 获取作用方式
     *
     * @return
     */
    @GET("app2-api/select-model?type=operationMode")
    Observable<BaseModel<ModeBean>> getOperationMode();

    /**
     * 技兽
     *
     * @return
     */
    @GET("app2-api/select-model?type=skilfu")
    Observable<BaseModel<ModeBean>> getSkilfu();

    /**
     * 获取需求类型
     *
     * @return
     */
    @GET("app2-api/select-model?type=demandType")
    Observable<BaseModel<ModeBean>> getDemandType();

    /**
     * Unlike the argument-free lookup methods around it, this method sends the user_id and
     * user_token pair, in the query string because it is a GET. A null id or token is left out of
     * the URL rather than sent empty, so the server sees the key as missing. The reply is typed as
     * ChineAreaBean. Other calls, such as postLogin, postAddressEdit and postServiceAuth, send
     * province, city and area as three separate strings.
     */
    @GET("app2-api/china-area")
    Observable<BaseModel<ChineAreaBean>> getChinaArea(@Query("user_id") String userId, @Query("user_token") String userToken);

    /**
     * 获取报价单列表的类型
     *
     * @return
     */
    @GET("app2-api/select-model?type=offerType")
    Observable<BaseModel<OfferTypeBean>> getOfferType();

    /**
     * 基本首次付款比例
     *
     * @return
     */
    @GET("app2-api/select-model?type=firstRate")
    Observable<BaseModel<ModeBean>> getFirstRate();

    /**
     * 获取首页数据
     *
     * @return
     */
    @GET("app2-api/config")
    Observable<BaseModel<ConfigBean>> getConfigGet();

    /**
     * 投诉的类型
     *
     * @return
     */
    @GET("app2-api/select-model1?type=complain")
    Observable<BaseModel<ReasonBean>> getComplain();

    /**
     * 取消的类型
     *
     * @return
     */
    @GET("app2-api/select-model1?type=cancelReason")
    Observable<BaseModel<ReasonBean>> getCancelReason();

    /**
     * 获取播放连接地址
     *
     * @param userId
     * @param userToken
     * @param roomId
     * @return
     */
    @GET("app2-api/get-url-play")
    Observable<BaseModel<LiveUrlPushBean>> getUrlPlay(@Query("user_id") String userId,
                                                      @Query("user_token") String userToken,
                                                      @Query("room_id") String roomId);

    /**
     * 获取推流连接地址
     *
     * @param userId
     * @param userToken
     * @param roomId
     * @return
     */
    @GET("app2-api/get-url-push")
    Observable<BaseModel<LiveUrlPushBean>> getUrlPush(@Query("user_id") String userId,
                                                      @Query("user_token") String userToken,
                                                      @Query("room_id") String roomId);

    /**
     * Sends a multipart POST built from the map. Retrofit turns each entry into one part: the key
     * becomes the part's Content-Disposition name, and the RequestBody supplies the body and
     * content type. Only the key reaches that header, so a file name can reach the server only if
     * the caller writes it into the key. A null map, key or value makes Retrofit throw
     * IllegalArgumentException when the request is created. An empty map leaves OkHttp's multipart
     * builder with no parts, and it throws IllegalStateException. The reply is read as a bare
     * UploadImgBean, with no BaseModel envelope.
     */
    @POST("img-upload")
    @Multipart
    Observable<UploadImgBean> uploadHeadPic(@PartMap Map<String, RequestBody> photo);

    /**
     * Has the same multipart shape as uploadHeadPic but posts to audio-upload instead of
     * img-upload. The same rules apply for null entries and empty maps, and the reply is the same
     * bare UploadImgBean. AudioService.downloadAudio fetches from audio-download using a file_name
     * query.
     */
    @POST("audio-upload")
    @Multipart
    Observable<UploadImgBean> uploadAudio(@PartMap Map<String, RequestBody> photo);

    /**
     * 更新用户信息
     *
     * @param userId
     * @param userToken
     * @param nickname
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/user-edit")
    Observable<BaseModel<String>> postUserEdit(@Field("user_id") String userId,
                                               @Field("user_token") String userToken,
                                               @Field("nickname") String nickname,
                                               @Field("avatar") String avatar);

    /**
     * 首页图片
     *
     * @return
     */
    @GET("app2-api/images-model")
    Observable<BaseModel<ImagesBean>> getImageModel();

    /**
     * 服务商认证-检测
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/service-info")
    Observable<BaseModel<ConstracorAuthInfoBean>> getConstracorAuthInfo(@Query("user_id") String userId,
                                                                        @Query("user_token") String userToken);

    /**
     * 服务商认证
     *
     * @param userId
     * @param userToken
     * @param province
     * @param city
     * @param area
     * @param team
     * @param receiptScope
     * @param industry
     * @param skill2
     * @param healthLicense
     * @param driverLicense
     * @param drivingLicense
     * @param otherLicense
     * @param breedLicense
     * @param scLicense
     * @param productSample
     * @param productPatent
     * @param productCharacteristic
     * @param trademarkLicense
     * @param geo
     * @param landManage
     * @param landHave
     * @param homestead
     * @param houseHave
     * @param collectiveForest
     * @param waterWork
     * @param introduce
     * @param details
     * @param isVisualcontrol
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/service-auth")
    Observable<BaseModel<ServiceAuthBean>> postServiceAuth(@Field("user_id") String userId,
                                                           @Field("user_token") String userToken,
                                                           @Field("province") String province,
                                                           @Field("city") String city,
                                                           @Field("area") String area,
                                                           @Field("team") String team,
                                                           @Field("receipt_scope") String receiptScope,
                                                           @Field("industry") String industry,
                                                           @Field("skill2") String skill2,
                                                           @Field("health_license") String healthLicense,
                                                           @Field("driver_license") String driverLicense,
                                                           @Field("driving_license") String drivingLicense,
                                                           @Field("other_license") String otherLicense,
                                                           @Field("breed_license") String breedLicense,
                                                           @Field("sc_license") String scLicense,
                                                           @Field("product_sample") String productSample,
                                                           @Field("product_patent") String productPatent,
                                                           @Field("product_characteristic") String productCharacteristic,
                                                           @Field("trademark_license") String trademarkLicense,
                                                           @Field("geo") String geo,
                                                           @Field("land_manage") String landManage,
                                                           @Field("land_have") String landHave,
                                                           @Field("homestead") String homestead,
                                                           @Field("house_have") String houseHave,
                                                           @Field("collective_forest") String collectiveForest,
                                                           @Field("water_work") String waterWork,
                                                           @Field("introduce") String introduce,
                                                           @Field("details") String details,
                                                           @Field("business_name") String businessName,
                                                           @Field("business_register") String businessRegister,
                                                           @Field("business_account_name") String businessAccountName,
                                                           @Field("business_account_bank") String businessAccountBank,
                                                           @Field("business_account_no") String businessAccountNo,
                                                           @Field("business_license") String businessLicense,
                                                           @Field("identity_positive") String identityPositive,
                                                           @Field("identity_against") String identityAgainst,
                                                           @Field("is_visualcontrol") int isVisualcontrol);

    /**
     * 接单-项目列表
     *
     * @param userId
     * @param userToken
     * @param page
     * @param limit
     * @return
     */
    @GET("constractor-api/notice-list")
    Observable<BaseModel<ConstractorNoticeBean>> getConstracortNoticeList(@Query("user_id") String userId,
                                                                          @Query("user_token") String userToken,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit);

    /**
     * 服务商个人信息
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("constractor-api/my-center")
    Observable<BaseModel<ConstractorInfoBean>> getMyCenter(@Query("user_id") String userId,
                                                           @Query("user_token") String userToken);

    /**
     * 我的消息
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/my-msg")
    Observable<BaseModel<MyMsgBean>> getMyMsg(@Query("user_id") String userId,
                                              @Query("user_token") String userToken);

    /**
     * 实名认证
     *
     * @param userId
     * @param userToken
     * @param realname
     * @param idcardNo
     * @param idcardFront
     * @param idcardBack
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/realname-auth")
    Observable<BaseModel<String>> postRealNameAuth(@Field("user_id") String userId,
                                                   @Field("user_token") String userToken,
                                                   @Field("realname") String realname,
                                                   @Field("idcard_no") String idcardNo,
                                                   @Field("idcard_front") String idcardFront,
                                                   @Field("idcard_back") String idcardBack);

    /**
     * 实名认证-检测
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/realname-info")
    Observable<BaseModel<RealNameInfoBean>> getRealNameInfo(@Query("user_id") String userId,
                                                            @Query("user_token") String userToken);

    /**
     * 余额充值
     *
     * @param userId
     * @param userToken
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/user-balance-recharge")
    Observable<BaseModel<RechargeOrderBean>> postRechargeBalance(@Field("user_id") String userId,
                                                                 @Field("user_token") String userToken,
                                                                 @Field("money") String money);

    /**
     * 保证金充值
     *
     * @param userId
     * @param userToken
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/user-deposit-recharge")
    Observable<BaseModel<RechargeOrderBean>> postUserDepositRecharge(@Field("user_id") String userId,
                                                                     @Field("user_token") String userToken,
                                                                     @Field("money") String money);

    /**
     * 通知-列表
     *
     * @param userId
     * @param userToken
     * @param page
     * @param limit
     * @return
     */
    @GET("demand-api/notice-list")
    Observable<BaseModel<NoticeBean>> getNoticeList(@Query("user_id") String userId,
                                                 @Query("user_token") String userToken,
                                                    @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * 判断是否是代理人
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/is-agent")
    Observable<BaseModel<BaseModel<Object>>> getIsAgent(@Query("user_id") String userId,
                                                        @Query("user_token") String userToken);

    /**
     * 删除地址
     *
     * @param userId
     * @param userToken
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/address-del")
    Observable<BaseModel<String>> postAddressDel(@Field("user_id") String userId,
                                                 @Field("user_token") String userToken,
                                                 @Field("address_id") String addressId);

    /**
     * 设置为默认地址
     *
     * @param userId
     * @param userToken
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/address-default-edit")
    Observable<BaseModel<String>> postAddressDefaultEdit(@Field("user_id") String userId,
                                                         @Field("user_token") String userToken,
                                                         @Field("address_id") String addressId);

    /**
     * 保存地址
     *
     * @param userId
     * @param userToken
     * @param isDefault
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/address-edit")
    Observable<BaseModel<String>> postAddressEdit(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("address_id") String addressId,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("area") String area,
                                                  @Field("address") String address,
                                                  @Field("longitude") double longitude,
                                                  @Field("latitude") double latitude,
                                                  @Field("is_default") int isDefault);

    /**
     * 服务商详情
     *
     * @param userId
     * @param userToken
     * @param serviceId
     * @return
     */
    @GET("demand-api/service-info")
    Observable<BaseModel<ConstractorDetailBean>> getConstractorInfoGet(@Query("user_id") String userId,
                                                                       @Query("user_token") String userToken,
                                                                       @Query("service_id") String serviceId);

    /**
     * 已报价
     *
     * @param userId
     * @param userToken
     * @param constractorId
     * @return
     */
    @GET("demand-api/service-offers")
    Observable<BaseModel<ConstractorOfferBean>> getConstractorOffer(@Query("user_id") String userId,
                                                                    @Query("user_token") String userToken,
                                                                    @Query("constractor_id") String constractorId);

    /**
     * 更新短信通知状态
     *
     * @param userId
     * @param userToken
     * @param isSendMessage
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/send-sms-edit")
    Observable<BaseModel<Object>> postIsSendMessage(@Field("user_id") String userId,
                                                    @Field("user_token") String userToken,
                                                    @Field("is_send_message") int isSendMessage);

    /**
     * 服务商认证-认证单位
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("app2-api/enterprise-info")
    Observable<BaseModel<CompanyAuthBean>> getCompanyAuthInfo(@Query("user_id") String userId,
                                                              @Query("user_token") String userToken);

    /**
     * 服务商认证-申请企业认证
     *
     * @param userId
     * @param userToken
     * @param enterpriseName
     * @param enterpriseRegister
     * @param enterpriseAccountName
     * @param enterpriseAccountBank
     * @param enterpriseAccountNo
     * @param businessLicense
     * @param identityPositive
     * @param identityAgainst
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/enterprise-auth")
    Observable<BaseModel<String>> postEnterPriseAuth(@Field("user_id") String userId,
                                                     @Field("user_token") String userToken,
                                                     @Field("enterprise_name") String enterpriseName,
                                                     @Field("enterprise_register") String enterpriseRegister,
                                                     @Field("enterprise_account_name") String enterpriseAccountName,
                                                     @Field("enterprise_account_bank") String enterpriseAccountBank,
                                                     @Field("enterprise_account_no") String enterpriseAccountNo,
                                                     @Field("business_license") String businessLicense,
                                                     @Field("identity_positive") String identityPositive,
                                                     @Field("identity_against") String identityAgainst);

    /**
     * 余额支付
     *
     * @param userId
     * @param userToken
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app-api/balance-pay")
    Observable<BaseModel<String>> postBalancePay(@Field("user_id") String userId,
                                                 @Field("user_token") String userToken,
                                                 @Field("order_id") String orderId);

    /**
     * 服务商举报页
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @param info
     * @param reason
     * @param complain
     * @param provePhoto
     * @return
     */
    @FormUrlEncoded
    @POST("demand-api/constractor-complain")
    Observable<BaseModel<String>> postConstractorComplain(@Field("user_id") String userId,
                                                          @Field("user_token") String userToken,
                                                          @Field("project_id") String projectId,
                                                          @Field("info") String info,
                                                          @Field("reason") String reason,
                                                          @Field("complain") String complain,
                                                          @Field("prove_photo") String provePhoto);

    /**
     * 上报应用位置
     * @param userId
     * @param userToken
     * @param appLocation
     * @param appLatitude
     * @return
     */
    @FormUrlEncoded
    @POST("app2-api/app-location")
    Observable<BaseModel<Object>> postAppLocation(@Field("user_id") String userId,
                                                  @Field("user_token") String userToken,
                                                  @Field("app_longitude") String appLocation,
                                                  @Field("app_latitude") String appLatitude);

    /**
     * 获取监控时间轴
     *
     * @param userId
     * @param userToken
     * @param projectId
     * @return
     */
    @GET("demand-api/monitoring")
    Observable<BaseModel<OrderMonitringBean>> getMonitoring(@Query("user_id") String userId,
                                                            @Query("user_token") String userToken,
                                                            @Query("project_id") String projectId);

    /**
     * 服务商认证-作业服务-服务商认证
     *
     * @param userId
     * @param userToken
     * @return
     */
    @GET("constractor-api/service-type-get")
    Observable<BaseModel<String>> getServiceTypeGet(@Query("user_id") String userId,
                                                    @Query("user_token") String userToken);

    /**
     * 勾选邀请列表
     *
     * @param userId
     * @param userToken
     * @param demandId
     * @return
     */
    @GET("demand-api/service-list-invite")
    Observable<BaseModel<OfferInviteBean>> getConstractorInviteList(@Query("user_id") String userId,
                                                                    @Query("user_token") String userToken,
                                                                    @Query("demand_id") String demandId);

    /**
     * 列表
     *
     * @param userId
     * @param userToken
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("demand-api/service-list")
    Observable<BaseModel<ConstractorBean>> getConstractorListIndex(@Query("user_id") String userId,
                                                                   @Query("user_token") String userToken,
                                                                   @Query("longitude") String longitude,
                                                                   @Query("latitude") String latitude);
}
