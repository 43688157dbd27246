/*
 * Runs the service qualification form where a provider enters or edits a certification request, in
 * a company layout or a personal one chosen by the auth_type extra. At startup a zipped pair of
 * requests loads the saved certification and the service-type tree, turns stored id lists into
 * display names, and fills the form. Document groups are edited in child screens opened with
 * startActivityForResult; their returned values land in the string fields, and the matching row is
 * marked. The address comes from a three-level picker built from local area data, and the order
 * range arrives as an event from a popup. Submitting validates the form, posts every field, then
 * opens a deposit payment screen or a confirmation dialog.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseModel;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.ConstracorAuthInfoBean;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.IndustryBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.entity.ServiceAuthBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.ChooseTypeEvent;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.BaozhengjingPayActivity;
import com.syvania.nongbaishi.utils.common.ChinaAreaUtils;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakeRangePopWin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 说明：服务资质认证
 */
public class ConstracotrAuthActivity extends BaseActivity{
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    ImageView mIvHeaderOption;

    @BindView(R.id.layout_auth_status)
    RelativeLayout mLayoutAuthStatus;
    @BindView(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.layout_person_name)
    RelativeLayout mLayoutPersonName;
    @BindView(R.id.et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.layout_company_name)
    RelativeLayout mLayoutCompanyName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.layout_person_auth)
    RelativeLayout mLayoutPersonAuth;
    @BindView(R.id.tv_person_auth)
    TextView mTvPersonAuth;

    @BindView(R.id.layout_company_auth)
    LinearLayout mLayoutCompanyAuth;
    @BindView(R.id.tv_qiye_auth)
    TextView mTvQiyeAuth;
    @BindView(R.id.tv_product_auth)
    TextView mTvProductAuth;
    @BindView(R.id.tv_brand_auth)
    TextView mTvBrandAuth;
    @BindView(R.id.tv_quanyi_auth)
    TextView mTvQuanyiAuth;

    @BindView(R.id.layout_auth)
    LinearLayout mLayoutAuth;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.et_team)
    EditText mEtTeam;
    @BindView(R.id.tv_receive_area)
    TextView mTvReceiveArea;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;
    @BindView(R.id.tv_address_title)
    TextView mTvAddressTitle;
    @BindView(R.id.et_skiful)
    EditText mEtSkiful;
    @BindView(R.id.iv_auth_customer)
    ImageView mIvAuthCustomer;
    @BindView(R.id.tv_skiful)
    TextView mTvSkiful;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Tapping this image flips is_switch_live between 1 and 0 and swaps the drawable; the value
     * reaches the server only on submit.
     */
    @BindView(R.id.switch_live)
    ImageView switch_live;

    /**
     * Set to the current activity in initParams; being public and static, it can be read without
     * holding a reference to the screen.
     */
    public static ConstracotrAuthActivity instance;

    private Context mContext;

    /**
     * These three lists are index-aligned for the address picker: options2Items.get(p) holds the
     * city names of province p, and options3Items.get(p).get(c) holds the district names of city
     * c. initJsonData fills them, and onOptionsSelect reads them with the same three indices.
     */
    private ArrayList<ChineAreaBean.ListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * The cmaf_image1 to cmaf_image4 group is exchanged with PersonAuthActivity under request code
     * 6 and sent as is in toAuth.
     */
    private String cmaf_image1;//健康证照片
    private String cmaf_image2;//驾驶证照片
    private String cmaf_image3;
    private String cmaf_image4;
    /**
     * The product group goes to CProductAuthActivity under request code 3.
     */
    private String product_culture;//生产培养许可证
    private String product_sc;//	生产SC许可证/登记证等
    private String product_sample;//产品样品
    private String product_patent;//产品发明专利/实用证书
    /**
     * The brand group goes to CBrandAuthActivity under request code 4.
     */
    private String brand_product;//品牌特征图片
    private String brand_trademark;//商标 许可证
    private String brand_geomark;//地理标志
    /**
     * The identity, license and business account fields form the company group exchanged with
     * CQiyeAuthActivity under request code 2; the shown code writes them only from that result.
     */
    private String identity_positive;// 身份证正面
    private String identity_against;// 身份证反面
    private String business_license;// 营业执照
    /**
     * The legal_image1 to legal_image6 group goes to RightsAuthActivity under request code 5.
     */
    private String legal_image1;//土地承包经营权证 文件1
    private String legal_image2;
    private String legal_image3;
    private String legal_image4;
    private String legal_image5;//合作林权证书
    private String legal_image6;//农业水利权证
    private String business_name;//企业名称
    private String business_register;//注册号
    private String business_account_name;//开户名称
    private String business_account_bank;//开户银行
    private String business_account_no;//账号
    /**
     * judgeNull sets this from the company name field when auth_type is "1" and from the person
     * name field otherwise.
     */
    private  String company_name;//企业名称

    /**
     * Holds 1 for on and 0 for off; setValue derives it from the saved record, and it is the last
     * argument of postServiceAuth.
     */
    private int is_switch_live;


    private String short_desc;//	短文本描述资料
    private String desc;//	文本描述资料
    /**
     * Overwritten by the value from the loaded record and again by the submit response; only a
     * response value above zero opens the payment screen.
     */
    private double deposit = 0.00;

    /**
     * Comma-separated industry ids, taken from the saved record, a MultiChooseActivity result or
     * an event of type 5; judgeNull requires it to be non-empty.
     */
    private String service_type;//	服务类型
    private String work_type;//	得到的工作类型
    /**
     * Both display strings are built in duiying by joining names with commas, then written to
     * their text views in setValue.
     */
    private String service_type_show;//	得到的服务类型字串
    private String skill_type_show;//	得到的擅长类型字串

    /**
     * These preselect the choices when MultiChooseActivity opens, and its result replaces them, so
     * reopening shows the last choice.
     */
    private String mChooseIds;//弹窗选择的类型
    private String mChooseIds1;//弹窗选择的类型
    /**
     * setValue reads it: "0" hides the status bar, "1" is approved, "2" is pending and locks
     * submit, "3" is rejected; any other value leaves the bar as inflated.
     */
    private String mService_status;//认证审核状态
    /**
     * The industry list serialized to JSON in getZipInfo and handed to MultiChooseActivity as its
     * data source.
     */
    private String mIndustryBeanString;
    private String team;
    private String skilfu;
    /**
     * Free text read from mEtSkiful in judgeNull; it is the skill argument sent by toAuth.
     */
    private String skilfu2;
    /**
     * Empty by default; the picker may leave the placeholders "全国", "全市" or "全区" here, and
     * judgeNull clears those before posting.
     */
    private String service_province = "";
    private String service_city = "";
    private String service_area = "";
    /**
     * A kilometre count kept as a string, for example "5", shown as "5公里"; it comes from the saved
     * record or from an event of type 9.
     */
    private String receipt_scope;
    /**
     * Any value other than "1" gets the personal layout in initViews, but only "2" triggers
     * getConstratcorCenter in doBusiness.
     */
    private String auth_type;

    /**
     * Carries the two responses that Observable.zip combines; both fields stay null unless both
     * responses succeed.
     */
    class ZipInfo {
        ConstracorAuthInfoBean mConstracorAuthInfoBean;
        IndustryBean mIndustryBean;

        ConstracorAuthInfoBean getConstracorAuthInfoBean() {
            return mConstracorAuthInfoBean;
        }

        void setConstracorAuthInfoBean(ConstracorAuthInfoBean constracorAuthInfoBean) {
            mConstracorAuthInfoBean = constracorAuthInfoBean;
        }

        IndustryBean getIndustryBean() {
            return mIndustryBean;
        }

        void setIndustryBean(IndustryBean industryBean) {
            mIndustryBean = industryBean;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_constracotr_auth;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        instance = this;
        auth_type = params.getString("auth_type","");//1 企业  2 个人
        mService_status = params.getString("service_status","0");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("服务资质认证");
        mTvHeaderOption.setText("入驻细则");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        // Runs synchronously before any tap is possible, so the picker lists are complete before
        // showPickerView can open.
        initJsonData();

        if(auth_type.equals("1")){
            //企业
            mLayoutPersonName.setVisibility(View.GONE);
            mLayoutCompanyName.setVisibility(View.VISIBLE);
            mLayoutCompanyAuth.setVisibility(View.VISIBLE);
            mLayoutPersonAuth.setVisibility(View.GONE);
            mTvAddressTitle.setText("公司地址");
            mEtCompanyName.setHint("请输入公司名称");
            mTvCompanyAddress.setHint("请输入公司地址");
        }else{
            //个人
            mLayoutPersonName.setVisibility(View.VISIBLE);
            mLayoutCompanyName.setVisibility(View.GONE);
            mLayoutCompanyAuth.setVisibility(View.GONE);
            mLayoutPersonAuth.setVisibility(View.VISIBLE);
            mTvAddressTitle.setText("常住区域");
            mTvCompanyAddress.setHint("请选择常住区域");
        }

        mLayoutPersonName.setVisibility(View.GONE);
        mLayoutCompanyAuth.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens the area tree from ChinaAreaUtils into the three aligned picker lists. Each
     * province always adds exactly one entry to options2Items and one to options3Items, keeping
     * the indices matched. A province without children gets city list [""] and district list
     * [[""]], and a city without districts gets [""], so every wheel has at least one selectable
     * row.
     */
    private void initJsonData(){
        ArrayList<ChineAreaBean.ListBean> bean = ChinaAreaUtils.getInstance(mContext).getChineArea();
        options1Items = bean;

        for (int i = 0; i < bean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省所有地区列表（第三级）
            if (bean.get(i).getChilds_provincial() != null) {
                for (int c = 0; c < bean.get(i).getChilds_provincial().size(); c++) {//遍历城市
                    String CityName = bean.get(i).getChilds_provincial().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    if (bean.get(i).getChilds_provincial().get(c).getChilds_city() == null || bean.get(i).getChilds_provincial().get(c).getChilds_city().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < bean.get(i).getChilds_provincial().get(c).getChilds_city().size(); d++) {//该城市对应地区所有数据
                            String AreaName = bean.get(i).getChilds_provincial().get(c).getChilds_city().get(d).getName();
                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            } else {
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array string into JsonBean objects one element at a time with Gson. Any
     * exception, such as malformed text or a non-object element (optJSONObject then gives null),
     * is printed and ends the loop, so the method returns the items parsed before the failure,
     * possibly an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    
    /**
     * Loads the provider's center info and puts its certificate name into the person name field.
     * The field is then made read-only by hiding the cursor and turning off clicks and focus, so
     * the user cannot edit it. Failures show the server message as a toast.
     */
    private void getConstratcorCenter() {

        RetrofitHelper.jsonApi()
                .getMyCenter(user_id,user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorInfoBean>() {
                    @Override
                    protected void onSuc(String msg, ConstractorInfoBean constractorInfoBean) {
                        ConstractorInfoBean.InfoBean data = constractorInfoBean.getInfo();
                        mEtPersonName.setText(data.getCertificate_name());
                        mEtPersonName.setCursorVisible(false);
                        mEtPersonName.setClickable(false);
                        mEtPersonName.setFocusable(false);
                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext,message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getZipInfo();
        if(auth_type.equals("2")){//个人
            getConstratcorCenter();
        }
    }

    /**
     * Subscribes both requests on the io scheduler so they run in parallel, and zip waits for both
     * to emit before building one ZipInfo. Results are delivered on the main thread because the
     * subscriber updates views. duiying must run before setValue, since setValue writes the
     * display strings that duiying builds.
     */
    private void getZipInfo() {
        Observable<BaseModel<IndustryBean>> observable1 = RetrofitHelper.jsonApi()
                .getServiceType()
                .subscribeOn(Schedulers.io());

        Observable<BaseModel<ConstracorAuthInfoBean>> observable2 = RetrofitHelper.jsonApi()
                .getConstracorAuthInfo(user_id, user_token)
                .subscribeOn(Schedulers.io());

        // The argument order sets the pairing: baseModel is the certification response from
        // observable2, and baseModel2 is the industry response from observable1.
        Observable.zip(observable2, observable1, new Func2<BaseModel<ConstracorAuthInfoBean>, BaseModel<IndustryBean>, ZipInfo>() {
            @Override
            public ZipInfo call(BaseModel<ConstracorAuthInfoBean> baseModel, BaseModel<IndustryBean> baseModel2) {
                if (baseModel.isSuccess() && baseModel2.isSuccess()) {
                    ZipInfo zipInfo = new ZipInfo();
                    zipInfo.setConstracorAuthInfoBean(baseModel.getContent());
                    zipInfo.setIndustryBean(baseModel2.getContent());
                    return zipInfo;
                } else {
                    return new ZipInfo();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ZipInfo>() {
                    @Override
                    public void call(ZipInfo zipInfo) {
                        IndustryBean industryBean = zipInfo.getIndustryBean();
                        List<IndustryBean.ListBean> data = industryBean.getList();
                        Gson gson = new Gson();
                        // This JSON snapshot is what the service-type and skill choosers receive,
                        // so they show the same tree.
                        mIndustryBeanString = gson.toJson(data);
                        duiying(industryBean.getList(),zipInfo.getConstracorAuthInfoBean().getInfo());
                        setValue(zipInfo.getConstracorAuthInfoBean().getInfo());
                        // Taken from the loaded record after the form is filled.
                        deposit = zipInfo.getConstracorAuthInfoBean().getDeposit();
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        
                    }
                });
    }

    /**
     * 根据估到的数据对应处理估到的值装换成字串
     * @param list
     */
    private void duiying(List<IndustryBean.ListBean> list,ConstracorAuthInfoBean.InfoBean mInfoBean) {
        // Maps saved id lists to names through a three-level tree of top, middle and leaf
        // categories, matching ids only at leaf level. A matched industry id adds the name of its
        // top category to a set, so several leaves under one top category yield that name once. A
        // matched skill id appends the leaf's own name. Example: industry "12,15" with both leaves
        // under top category A gives service_type_show "A". Skill "12,15" gives the two leaf names
        // joined by a comma, in tree order rather than id order. An empty or null id string leaves
        // its array empty, so nothing matches.
        String[] sArray = new String[0];
        String[] sArray1 = new String[0];
        // This local shadows the field of the same name; the field itself is assigned later in
        // setValue.
        String service_type = mInfoBean.getIndustry();
        work_type = mInfoBean.getSkill();
        if(!TextUtils.isEmpty(service_type)){
            sArray = service_type.split(",");
        }
        if(!TextUtils.isEmpty(work_type)){
            sArray1 = work_type.split(",");
        }

        Set<String> mServiceSet = new HashSet<>();
        Set<String> mSkillSet = new HashSet<>();

        for(int i=0; i<list.size(); ++i){//循环大类
            List<IndustryBean.ListBean> mListBeanList = list.get(i).getChild();
            for(int j=0; j<mListBeanList.size(); ++j){//循环中类
                List<IndustryBean.ListBean> mBeanList = mListBeanList.get(j).getChild();
                for(int k=0; k<mBeanList.size(); ++k){//循环小类
                    IndustryBean.ListBean mInfo = mBeanList.get(k);
                    for(String mId : sArray){
                        if(mInfo.getIndustry_id().equals(mId)){
                            mServiceSet.add(list.get(i).getIndustry_name());
                        }
                    }
                    for(String mId : sArray1){
                        if(mInfo.getIndustry_id().equals(mId)){
                            mSkillSet.add(list.get(i).getIndustry_name());
                            if(TextUtils.isEmpty(skill_type_show)){
                                skill_type_show = mInfo.getIndustry_name();
                            }else{
                                skill_type_show = skill_type_show +","+ mInfo.getIndustry_name();
                            }
                        }
                    }
                }
            }
        }

        // HashSet iteration order is not defined, so the joined top-category names may come out in
        // any order.
        Iterator iter = mServiceSet.iterator();
        while (iter.hasNext()) {
            if(TextUtils.isEmpty(service_type_show)){
                service_type_show = (String)iter.next();
            }else{
                service_type_show = service_type_show+","+(String)iter.next();
            }
        }
    }

    /**
     * 将已有的认证信息回填到界面
     * @param mInfo
     */
    private void setValue(ConstracorAuthInfoBean.InfoBean mInfo) {
        // Status "2" greys the submit button and makes it non-clickable, so taps no longer reach
        // onClick while a review is pending; status "1" relabels it for a new submission.
        switch (mService_status){
            case "0":
                mLayoutAuthStatus.setVisibility(View.GONE);
                break;
            case "1":
                mLayoutAuthStatus.setVisibility(View.VISIBLE);
                mTvAuthStatus.setText("服务方审核已通过");
                mTvSubmit.setText("重新认证");
                break;
            case "2":
                mLayoutAuthStatus.setVisibility(View.VISIBLE);
                mTvAuthStatus.setText("审核中，请耐心等待");
                mTvSubmit.setSolid(Color.parseColor("#cccccc"));
                mTvSubmit.setClickable(false);
                break;
            case "3":
                mLayoutAuthStatus.setVisibility(View.VISIBLE);
                mTvAuthStatus.setText("审核失败，请重新提交");
                break;
        }
        
        //服务商地址:省
        service_province = mInfo.getProvince();
        //服务商地址:市
        service_city = mInfo.getCity();
        //服务商地址:区
        service_area = mInfo.getArea();
        //服务团队人数
        team = mInfo.getTeam();
        //接单范围
        receipt_scope = mInfo.getReceipt_scope();
        //服务类型
        service_type = mChooseIds = mInfo.getIndustry();
        //作业类型
        skilfu = mChooseIds1 = mInfo.getSkill();
        //擅长作业字串
        mEtSkiful.setText(mInfo.getSkill2());
        // Places the cursor after the restored text instead of at the start.
        mEtSkiful.setSelection(mEtSkiful.length());//将光标追踪到内容的最后

        // Only the exact string "1" counts as on; null or any other value gives 0.
        is_switch_live = "1".equals(mInfo.getIs_visualcontrol())?1:0;
        
        //生产培养许可证
        product_culture = mInfo.getBreed_license();
        //生产SC许可证
        product_sc = mInfo.getSc_license();
        //产品样品
        product_sample = mInfo.getProduct_sample();
        //专利证书
        product_patent = mInfo.getProduct_patent();
        // On load a group is marked uploaded when its first field is non-empty; after editing,
        // onActivityResult requires every field of the group.
        if(!TextUtils.isEmpty(product_culture)){
            mTvProductAuth.setText("已上传");
            mTvProductAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //品牌特征图片
        brand_product = mInfo.getProduct_characteristic();
        //商标许可证
        brand_trademark = mInfo.getTrademark_license();
        //商标地理标志
        brand_geomark = mInfo.getGeo();
        if(!TextUtils.isEmpty(brand_product)){
            mTvBrandAuth.setText("已上传");
            mTvBrandAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //土地承包经营权证
        legal_image1 = mInfo.getLand_manage();
        legal_image2 = mInfo.getLand_have();
        //宅基地证书
        legal_image3 = mInfo.getHomestead();
        //房屋所有权
        legal_image4 = mInfo.getHouse_have();
        //合作林权证书
        legal_image5 = mInfo.getCollective_forest();
        //农业水利权证
        legal_image6 = mInfo.getWater_work();
        if(!TextUtils.isEmpty(legal_image1)){
            mTvQuanyiAuth.setText("已上传");
            mTvQuanyiAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //健康证照片
        cmaf_image1 = mInfo.getHealth_license();
        //驾驶证照片
        cmaf_image2 = mInfo.getDriver_license();
        cmaf_image3 = mInfo.getDriving_license();
        cmaf_image4 = mInfo.getOther_license();
        if(!TextUtils.isEmpty(cmaf_image1)){
            mTvPersonAuth.setText("已上传");
            mTvPersonAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //短文本描述
        short_desc = mInfo.getIntroduce();
        //文本描述
        desc = mInfo.getDetails();

        // For example, receipt_scope "10" displays as "10公里"; with no saved range the row keeps
        // its layout text.
        if(!TextUtils.isEmpty(receipt_scope)){
            mTvReceiveArea.setText(String.format("%s公里",receipt_scope));
        }

        mTvCompanyAddress.setText(receipt_scope);
        mEtTeam.setText(team);
        // Shows as much of the saved address as is present: province "A", city "B" and an empty
        // district display "AB", and an empty province displays "全国".
        if(!TextUtils.isEmpty(service_province)){
            if(!TextUtils.isEmpty(service_city)){
                if(!TextUtils.isEmpty(service_area)){
                    mTvCompanyAddress.setText(String.format("%s%s%s",service_province,service_city,service_area));
                }else{
                    mTvCompanyAddress.setText(String.format("%s%s",service_province,service_city));
                }
            }else{
                mTvCompanyAddress.setText(String.format("%s",service_province));
            }
        }else{
            mTvCompanyAddress.setText("全国");
        }

        mEtCompanyName.setText(company_name);//公司姓名
        mEtDesc.setText(short_desc);
        mEtDetail.setText(desc);
        mTvServiceType.setText(service_type_show);
        mTvSkiful.setText(skill_type_show);

        // Syncs the switch image with the restored flag, since the toggle handler reads
        // is_switch_live to decide which way to flip.
        if(1 == is_switch_live){
            switch_live.setImageResource(R.drawable.img_switch_on);
        }else{
            switch_live.setImageResource(R.drawable.img_switch_off);
        }
    }

    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.layout_person_auth, R.id.tv_qiye_auth, R.id.tv_product_auth, R.id.tv_brand_auth, R.id.tv_quanyi_auth, R.id.tv_company_address, R.id.tv_receive_area, R.id.tv_service_type, R.id.tv_submit,R.id.tv_skiful,R.id.switch_live})
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option://入驻规则
                mBundle.putString("param_url","http://app.farmhub.example/client/agreement?key=certification");
                startActivity(WebViewActivity.class, mBundle);
                break;
            case R.id.tv_qiye_auth://企业认证
                mBundle.putString("business_name",business_name);
                mBundle.putString("business_register",business_register);
                mBundle.putString("business_account_name",business_account_name);
                mBundle.putString("business_account_bank",business_account_bank);
                mBundle.putString("business_account_no",business_account_no);
                mBundle.putString("business_license",business_license);
                mBundle.putString("identity_positive",identity_positive);
                mBundle.putString("identity_against",identity_against);
                // The company screen receives everything it last returned, so reopening it shows
                // the earlier entries.
                startActivityForResult(CQiyeAuthActivity.class, mBundle,2);
                break;
            case R.id.tv_product_auth://行业资质
                mBundle.putString("product_culture",product_culture);
                mBundle.putString("product_sc",product_sc);
                mBundle.putString("product_sample",product_sample);
                mBundle.putString("product_patent",product_patent);
                startActivityForResult(CProductAuthActivity.class, mBundle,3);
                break;
            case R.id.tv_brand_auth://品牌认证
                mBundle.putString("brand_product",brand_product);
                mBundle.putString("brand_trademark",brand_trademark);
                mBundle.putString("brand_geomark",brand_geomark);
                startActivityForResult(CBrandAuthActivity.class, mBundle,4);
                break;
            case R.id.tv_quanyi_auth://合法权益认证
                mBundle.putString("legal_image1",legal_image1);
                mBundle.putString("legal_image2",legal_image2);
                mBundle.putString("legal_image3",legal_image3);
                mBundle.putString("legal_image4",legal_image4);
                mBundle.putString("legal_image5",legal_image5);
                mBundle.putString("legal_image6",legal_image6);
                startActivityForResult(RightsAuthActivity.class, mBundle,5);
                break;
            case R.id.layout_person_auth://个人资质认证
                mBundle.putString("cmaf_image1",cmaf_image1);
                mBundle.putString("cmaf_image2",cmaf_image2);
                mBundle.putString("cmaf_image3",cmaf_image3);
                mBundle.putString("cmaf_image4",cmaf_image4);
                startActivityForResult(PersonAuthActivity.class, mBundle,6);
                break;
            case R.id.tv_company_address://公司地址
                showPickerView();
                break;
            case R.id.tv_receive_area://接单范围
                // The range popup does not return through onActivityResult. receipt_scope changes
                // after load only in setPop case 9.
                TakeRangePopWin takeRangePopWin = new TakeRangePopWin(mContext,9);
                takeRangePopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_service_type://可提供服务
                mBundle.putString("industryString",mIndustryBeanString);
                mBundle.putString("choose_ids", mChooseIds);
                mBundle.putString("title","服务类型");
                // Request codes 1001 and 1002 share MultiChooseActivity and differ only in title,
                // preselected ids and where the result is stored.
                startActivityForResult(MultiChooseActivity.class, mBundle,1001);
                break;
            case R.id.tv_skiful://擅长作业
                mBundle.putString("industryString",mIndustryBeanString);
                mBundle.putString("choose_ids", mChooseIds1);
                mBundle.putString("title","擅长作业");
                startActivityForResult(MultiChooseActivity.class, mBundle,1002);
                break;
            case R.id.tv_submit://提交
                // Validation runs first and posts only when every check passes.
                judgeNull();
                break;
            case R.id.switch_live:
                // Only the local flag and image change here; nothing is sent until submit.
                if(1 == is_switch_live){
                    switch_live.setImageResource(R.drawable.img_switch_off);
                    is_switch_live = 0;
                }else{
                    switch_live.setImageResource(R.drawable.img_switch_on);
                    is_switch_live = 1;
                }
                break;
        }
    }

    /**
     * Opens the three-wheel region picker over the aligned lists from initJsonData. The selection
     * stores raw names, placeholders included, in the three address fields, and the label is
     * chosen by the first placeholder found. "全国" shows only that word, "全市" shows the province
     * name, "全区" shows the formatted province plus the city, and otherwise all three levels are
     * joined.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices come from the same wheels, so they always address matching
                // entries of the aligned lists.
                service_province = options1Items.get(options1).getPickerViewText();
                service_city = options2Items.get(options1).get(options2);
                service_area = options3Items.get(options1).get(options2).get(options3);

                if(service_province.equals("全国")){
                    mTvCompanyAddress.setText("全国");
                }else if(service_city.equals("全市")){
                    mTvCompanyAddress.setText(options1Items.get(options1).getPickerViewText());
                }else if(service_area.equals("全区")){
                    mTvCompanyAddress.setText(String.format("%s%s",
                            Utils.formatCity(options1Items.get(options1).getPickerViewText()),
                            options2Items.get(options1).get(options2)));
                }else{
                    String tx = Utils.formatCity(options1Items.get(options1).getPickerViewText())
                            +options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);
                    mTvCompanyAddress.setText(tx);
                }
            }
        })
                .setTitleText("选择区域")//标题
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setTitleColor(Color.parseColor("#4A4A4A"))//标题字体颜色
                .setSubmitText("确认")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#9B9B9B"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#FF7657"))//确定按钮文字颜色
                .setTextColorOut(Color.parseColor("#A9A9A9"))//滚轮文字颜色
                .setDividerColor(Color.parseColor("#EEEEEE"))//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#3A3A3A"))//滚轮中心文字颜色
                .setContentTextSize(16)//设置滚轮文字大小
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .build();
        // All three lists are handed over together; their first-level sizes must match, or a
        // selection index could fall outside a list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器


        pvOptions.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == RESULT_OK) {//企业认证
            if (data.getExtras() != null) {
                business_name = data.getExtras().getString("business_name");
                business_register = data.getExtras().getString("business_register");
                business_account_name = data.getExtras().getString("business_account_name");
                business_account_bank = data.getExtras().getString("business_account_bank");
                business_account_no = data.getExtras().getString("business_account_no");
                business_license = data.getExtras().getString("business_license");
                identity_positive = data.getExtras().getString("identity_positive");
                identity_against = data.getExtras().getString("identity_against");

                // The company row is marked uploaded without checking the returned values.
                mTvQiyeAuth.setText("已上传");
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//生产行业资质认证
            if (data.getExtras() != null) {
                product_culture = data.getExtras().getString("product_culture");
                product_sc = data.getExtras().getString("product_sc");
                product_sample = data.getExtras().getString("product_sample");
                product_patent = data.getExtras().getString("product_patent");

                if(TextUtils.isEmpty(product_culture) || TextUtils.isEmpty(product_sc) || TextUtils.isEmpty(product_sample) || TextUtils.isEmpty(product_patent)){
                    mTvProductAuth.setText("请上传");
                }else{
                    mTvProductAuth.setText("已上传");
                    mTvProductAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {//品牌认证
            if (data.getExtras() != null) {
                brand_product = data.getExtras().getString("brand_product");
                brand_trademark = data.getExtras().getString("brand_trademark");
                brand_geomark = data.getExtras().getString("brand_geomark");

                if(TextUtils.isEmpty(brand_product) || TextUtils.isEmpty(brand_trademark) || TextUtils.isEmpty(brand_geomark)){
                    mTvBrandAuth.setText("请上传");
                }else{
                    mTvBrandAuth.setText("已上传");
                    mTvBrandAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {//合法权益认证
            if (data.getExtras() != null) {
                legal_image1 = data.getExtras().getString("legal_image1");
                legal_image2 = data.getExtras().getString("legal_image2");
                legal_image3 = data.getExtras().getString("legal_image3");
                legal_image4 = data.getExtras().getString("legal_image4");
                legal_image5 = data.getExtras().getString("legal_image5");
                legal_image6 = data.getExtras().getString("legal_image6");

                if(TextUtils.isEmpty(legal_image1) || TextUtils.isEmpty(legal_image2) || TextUtils.isEmpty(legal_image3) ||
                        TextUtils.isEmpty(legal_image4)|| TextUtils.isEmpty(legal_image5)|| TextUtils.isEmpty(legal_image6)){
                    mTvQuanyiAuth.setText("请上传");
                }else{
                    mTvQuanyiAuth.setText("已上传");
                    mTvQuanyiAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {//个人认证
            if (data.getExtras() != null) {
                cmaf_image1 = data.getExtras().getString("cmaf_image1");
                cmaf_image2 = data.getExtras().getString("cmaf_image2");
                cmaf_image3 = data.getExtras().getString("cmaf_image3");
                cmaf_image4 = data.getExtras().getString("cmaf_image4");

                if(TextUtils.isEmpty(cmaf_image1) || TextUtils.isEmpty(cmaf_image2) || TextUtils.isEmpty(cmaf_image3) ||
                        TextUtils.isEmpty(cmaf_image4)){
                    mTvPersonAuth.setText("请上传");
                }else{
                    mTvPersonAuth.setText("已上传");
                    mTvPersonAuth.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//服务类型
            if (data.getExtras() != null) {
                // The ids go to both the chooser preselection and the submit value; the names
                // returned alongside them are shown directly, without going through duiying.
                mChooseIds = data.getExtras().getString("choose_ids");
                service_type = mChooseIds;
                String mServiceTypesString = data.getExtras().getString("choose_names");

                mTvServiceType.setText(mServiceTypesString);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {//擅长作业
            if (data.getExtras() != null) {
                // skilfu and the preselection get the new ids, but toAuth sends the free text in
                // mEtSkiful as the skill value.
                mChooseIds1 = data.getExtras().getString("choose_ids");
                skilfu = mChooseIds1;
                String mServiceTypesString = data.getExtras().getString("choose_names");
                mTvSkiful.setText(mServiceTypesString);
            }
        }
    }

    /**
     * Invoked by the simple eventbus through reflection, so the private modifier does not stop
     * delivery. Types other than 5, 6 and 9 are ignored.
     */
    @Subscriber
    private void setPop(ChooseTypeEvent event) {//弹窗选择 设置
        // Types 5 and 6 replace the selection with one model id turned into a string, so a
        // previously chosen list of several ids is dropped.
        switch (event.getType()) {
            case 5://修改可提供服务
                service_type = String.valueOf(event.getModel_id());
                mTvServiceType.setText(event.getDesc());
                break;
            case 6://修改擅长作业
                skilfu = String.valueOf(event.getModel_id());
                mTvSkiful.setText(event.getDesc());
                break;
            case 9://接单范围
                receipt_scope = event.getDesc();
                mTvReceiveArea.setText(String.format("%s公里",receipt_scope));
                break;
        }
    }

    /**
     * Copies the edit fields into their backing strings, then checks the required inputs in order:
     * address label, team size, order range, service type, skill text. The first failure shows a
     * toast and returns without posting. The address check reads the label text rather than the
     * province field, so a restored label passes even when the saved province is empty. The
     * placeholder clearing runs after the range check, so a later failure leaves "" where a
     * placeholder was, and a province of "全国" is sent as "".
     */
    private void judgeNull(){// 判断空
        if(auth_type.equals("1")){
            //企业
            company_name = mEtCompanyName.getText().toString();
        }else{
            //个人
            company_name = mEtPersonName.getText().toString();
        }
        team = mEtTeam.getText().toString();
        short_desc = mEtDesc.getText().toString();
        desc = mEtDetail.getText().toString();

        if(TextUtils.isEmpty(mTvCompanyAddress.getText().toString())){
            if(auth_type.equals("1")){
                ToastUtil.showShort(mContext,"请选择公司地址");
            }else{
                ToastUtil.showShort(mContext,"请选择常住区域");
            }
            return;
        }if (TextUtils.isEmpty(team)) {
            ToastUtil.showShort(mContext,"请输入可提供服务人员的最大数量");
            return;
        } if (TextUtils.isEmpty(receipt_scope)) {
            ToastUtil.showShort(mContext,"请选择接单范围");
            return;
        }
        if ("全国".equals(service_province)) {
            service_province = "";
        }
        if ("全市".equals(service_city)) {
            service_city = "";
        }
        if ("全区".equals(service_area)) {
            service_area = "";
        }
        if (TextUtils.isEmpty(service_type)) {
            ToastUtil.showShort(mContext,"请选择服务类型");
            return;
        }
        // Read only at this point, so the text is checked and sent exactly as typed at submit
        // time.
        skilfu2 = mEtSkiful.getText().toString();
        if (TextUtils.isEmpty(skilfu2)) {
            ToastUtil.showShort(mContext,"请输入擅长作业描述");
            return;
        }
        toAuth();
    }

    /**
     * Posts every field in the fixed order that postServiceAuth expects; the arguments are
     * positional, so a reordering would send values under the wrong names. When the response's
     * deposit is above zero, the payment screen opens with that amount. Otherwise a success dialog
     * appears, and either of its buttons finishes this screen. A failure message from the server
     * shows as a toast.
     */
    private void toAuth(){
        RetrofitHelper.jsonApi()
                .postServiceAuth(user_id, user_token,service_province,service_city,service_area,team,receipt_scope,
                        service_type,skilfu2, cmaf_image1,cmaf_image2,cmaf_image3,cmaf_image4,
                        product_culture,product_sc,product_sample,product_patent,
                        brand_product,brand_trademark,brand_geomark,
                        legal_image1,legal_image2,legal_image3,legal_image4,legal_image5,legal_image6,short_desc,desc,
                        business_name,business_register,business_account_name,business_account_bank,business_account_no,business_license,identity_positive,identity_against,is_switch_live)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ServiceAuthBean>() {
                    @Override
                    protected void onSuc(String msg, ServiceAuthBean serviceAuthBean) {
                        deposit = serviceAuthBean.getDeposit();
                        if(deposit>0){//交保证金
                            Bundle bundle = new Bundle();
                            // The payment screen receives the amount as a double under the key
                            // "deposit".
                            bundle.putDouble("deposit",deposit);
                            startActivity(BaozhengjingPayActivity.class,bundle);
                        }else{
                            DialogUtil.showDialog(mContext,
                                    R.drawable.ic_dialog_success,
                                    "已提交\n请耐心等待，可先完善资料",
                                    6, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Both dialog buttons close the form, so the user goes
                                            // back instead of resubmitting.
                                            switch (view.getId()) {
                                                case R.id.tv_dialog_left:
                                                case R.id.tv_dialog_right:
                                                    finish();
                                                    break;
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext,message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }
}
