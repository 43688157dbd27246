/*
 * Collects the details of a service order and passes them to a confirmation screen. On start it
 * fills the date, hour and minute lists for the time pickers, prefills contact name and phone from
 * the user profile, and shows the user's default resource with up to three photos. It also fetches
 * service types and work modes for the choosers. Choices come back through onActivityResult by
 * request code or as events in showType, and both write the same fields. judgeNull reads those
 * fields, checks the required ones and the time order, then bundles everything for
 * OrderConfirmActivity.
 */
package com.syvania.nongbaishi.ui.demand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.entity.IndustryBean;
import com.syvania.nongbaishi.entity.ModeBean;
import com.syvania.nongbaishi.entity.ResourceListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.ChooseTypeEvent;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.supplier.SingleChooseActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakeNeedTypePopWin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择下单 界面
 */
public class OrderSelectActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    /**
     * Header bar views; only the back arrow is made visible and the title set in initViews.
     */
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    /**
     * Shows the chosen work mode; its tap opens the TakeNeedTypePopWin, and showType writes the
     * picked description here.
     */
    @BindView(R.id.tv_choose_work_type)
    TextView mTvChooseWorkType;
    /**
     * Tap target for choosing a resource; its text and hint are cleared once a resource's details
     * are shown in mLayoutResDetail.
     */
    @BindView(R.id.tv_work_area)
    TextView mTvWorkArea;
    @BindView(R.id.tv_choose_need_type)
    TextView mTvChooseNeedType;
    @BindView(R.id.layout_detail_desc)
    RelativeLayout mLayoutDetailDesc;
    @BindView(R.id.layout_voice_desc)
    RelativeLayout mLayoutVoiceDesc;
    @BindView(R.id.et_contact_people)
    EditText mEtContactPeople;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    /**
     * Block holding the resource's address, subject, area, description and photos; made visible
     * only after a resource has been loaded or picked.
     */
    @BindView(R.id.layout_res_detail)
    LinearLayout mLayoutResDetail;
    /**
     * Used as the anchor view when the work-mode popup is shown centred on screen.
     */
    @BindView(R.id.layout_select)
    LinearLayout mLayoutSelect;
    @BindView(R.id.tv_confirm_order)
    SuperTextView mTvConfirmOrder;
    @BindView(R.id.tv_voice_show)
    TextView mTvVoiceShow;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_detail_desc)
    TextView mTvDetailDesc;
    /**
     * Three photo slots for the first three picture names of the current resource; each stays
     * hidden unless the picture list reaches its index.
     */
    @BindView(R.id.cv_img3)
    CircleImageView mCvImg3;
    @BindView(R.id.cv_img2)
    CircleImageView mCvImg2;
    @BindView(R.id.cv_img1)
    CircleImageView mCvImg1;

    /**
     * Resource fields from province to operation_subject_show are filled either by the default
     * resource in getRes or by the extras returned for request code 4, and judgeNull copies them
     * into the order bundle.
     */
    private Context mContext;
    private String province;
    private String city;
    private String area;
    private String longitude;
    private String latitude;
    private String address;
    private String operation_subject;
    private String operation_subject_show;
    private String operation_area;
    private String operation_object;
    private String desc;
    /**
     * Holds an id string from either the service-type chooser (request 1001) or a type-1 event;
     * whichever arrives last is sent.
     */
    private String demand_type;
    private String operation_mode;
    private String detail_desc;
    /**
     * Snapshots of the form taken in judgeNull just before validation, so they reflect the fields
     * at confirm time.
     */
    private String mMoney, mStart_time, mEnd_time;
    private String mName, mPhone;
    /**
     * Voice description values returned by VoiceDescActivity (request 2) and sent back to it on
     * the next tap, so a prior recording carries over.
     */
    private String mVoice;
    private String src_audio;
    private String mRests;
    /**
     * Comma-separated picture names; mPicArray is its split form, read by the photo-tap cases in
     * onClick.
     */
    private String mPictures;
    private String[] mPicArray;

    private List<ModeBean.ListBean> mDemandList = new ArrayList<>();
    /**
     * Filled by getOperationMode and handed by reference to TakeNeedTypePopWin, so its contents
     * depend on whether that request has finished before the tap.
     */
    private List<ModeBean.ListBean> mOperationMode = new ArrayList<>();
    /**
     * Picker columns built once in getNoLinkData: dates, hours 0 to 23 and minutes at half-hour
     * steps; their indexes line up with the picker's three options.
     */
    private ArrayList<String> mDateDate = new ArrayList<>();
    private ArrayList<String> mDateHour = new ArrayList<>();
    private ArrayList<String> mDateMinute = new ArrayList<>();
    /**
     * sdf labels the date column; format_sdf parses the joined picker labels back into a Date;
     * parse_sdf is the text written into the time fields, the same pattern judgeNull parses.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    private SimpleDateFormat parse_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private SimpleDateFormat format_sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA);
    /**
     * Static handle to the live instance, set in initParams and cleared in onDestroy.
     */
    public static OrderSelectActivity sOrderSelectActivity;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_select;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        sOrderSelectActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so an older instance being destroyed
        // after a newer one started does not wipe the newer reference.
        if (sOrderSelectActivity == this) {
            sOrderSelectActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("选择下单");

        // Lists are filled before any picker can open; the two network loads then fill the form
        // asynchronously on the main thread.
        getNoLinkData();

        getUserInfo();

        getRes();
    }

    /**
     * Loads the user's resources and, if a default id is set, shows the matching entry as the
     * order's resource.
     */
    private void getRes() {
        RetrofitHelper.demandApi().getResourceList(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ResourceListBean>() {
                    @Override
                    protected void onSuc(String msg, ResourceListBean bean) {
                        String default_resource_id = bean.getDefault_resource_id();
                        List<ResourceListBean.ListBean> list = bean.getList();

                        // No default resource means the form keeps its empty state and the user
                        // must pick one through the work-area tap.
                        if (TextUtils.isEmpty(default_resource_id)) {
                            return;
                        }

                        ResourceListBean.ListBean defaultBean = null;
                        // Linear search by resource id; if no entry matches, the fields stay
                        // unchanged and nothing is shown.
                        for (int i = 0; i < list.size(); i++) {
                            if (default_resource_id.equals(list.get(i).getResource_id())) {
                                defaultBean = list.get(i);
                                break;
                            }
                        }

                        if (defaultBean != null) {
                            province = defaultBean.getProvince();
                            city = defaultBean.getCity();
                            area = defaultBean.getArea();
                            address = defaultBean.getAddress();
                            longitude = defaultBean.getLongitude();
                            latitude = defaultBean.getLatitude();
                            operation_subject = defaultBean.getOperation_subject();
                            operation_area = defaultBean.getOperation_area();
                            desc = defaultBean.getDesc();
                            mPictures = defaultBean.getPictures();
                            operation_subject_show = defaultBean.getOperation_subject_show();
                            // Rendering happens only after every field above is assigned, because
                            // setData reads them all.
                            setData();
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Renders the resource fields into the detail block; the request-4 branch of onActivityResult
     * runs the same steps after copying returned extras.
     */
    private void setData() {
        mTvWorkArea.setText("");
        mTvWorkArea.setHint("");
        mLayoutResDetail.setVisibility(View.VISIBLE);
        // Address is the formatted province followed by city, area and street joined with no
        // separators.
        mTvAddress.setText(String.format("地址：%s%s%s%s", Utils.formatCity(province), city, area, address));
        mTvSubject.setText(String.format("主体：%s", operation_subject_show));
        mTvArea.setText(String.format("面积：%s亩", operation_area));
        mTvDesc.setText(String.format("描述：%s", desc));

        // Each slot is hidden first so that a shorter picture list replacing a longer one leaves
        // no stale image. For example "a,b" splits to length 2, so img1 and img2 are shown and
        // img3 stays hidden.
        mPicArray = mPictures.split(",");
        mCvImg3.setVisibility(View.GONE);
        mCvImg2.setVisibility(View.GONE);
        mCvImg1.setVisibility(View.GONE);

        if (mPicArray.length > 2) {
            mCvImg3.setVisibility(View.VISIBLE);
            // Each picture name is appended to a fixed image-server path and loaded by Glide into
            // its circular slot.
            Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[2]).into(mCvImg3);
        }

        if (mPicArray.length > 1) {
            mCvImg2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[1]).into(mCvImg2);
        }

        if (mPicArray.length > 0) {
            mCvImg1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[0]).into(mCvImg1);
        }
    }

    /**
     * Prefills contact name and phone from the profile; the user can still edit both before
     * confirming, since judgeNull reads the fields and not the response.
     */
    private void getUserInfo() {
        RetrofitHelper.jsonApi()
                .getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean bean) {
                        mEtContactPeople.setText(bean.getInfo().getRealname());
                        mEtContactPhone.setText(bean.getInfo().getPhone());
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void getNoLinkData() {
        // 从明天起的 99 天
        for (int i = 1; i < 100; i++) {
            Calendar c = Calendar.getInstance();
            // Calendar is lenient by default, so adding i to the day of month rolls into later
            // months and years, for example day 30 plus 5 lands early in the next month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + i);
            Date date = c.getTime();
            mDateDate.add(sdf.format(date));
        }


        for (int i = 0; i < 24; i++) {
            mDateHour.add(i + "点");
        }

        // Steps by 30 so the minute column has exactly two entries, 0 and 30, which is why the
        // picker's default minute index is 0 or 1.
        int one = 0;
        while (one < 60) {
            mDateMinute.add(one + "分");
            one += 30;
        }
    }

    /**
     * Builds and shows a three-column date/hour/minute picker whose confirmed value is written
     * into tv, the start or end time field.
     */
    private void initDatePicker(final TextView tv) {

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int defaultHour = currentHour;
        int defaultMinute;

        // Defaults to the next half hour: before half past the current hour it selects index 1 (30
        // minutes); otherwise the next hour at index 0, wrapping 23 to 0.
        if (currentMinute < 30) {
            defaultMinute = 1;
        } else {
            defaultHour = (defaultHour + 1) % 24;
            defaultMinute = 0;
        }


        OptionsPickerView districtPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Joins the labels into the format_sdf pattern, for example a date label, a space,
                // "9点" and "30分".
                String date = mDateDate.get(option1) + " " + mDateHour.get(option2) + mDateMinute.get(option3);

                Date d;
                try {
                    d = format_sdf.parse(date);
                    // Rejects anything not more than 86,400,000 ms ahead. If it is now 10:10, the
                    // default (tomorrow 10:30) is 24h20m away and is accepted, while tomorrow
                    // 10:00 is under 24h and rejected, leaving the field unchanged.
                    if (d.getTime() - new Date().getTime() <= 24 * 3600 * 1000L) {
                        ToastUtil.showShort(mContext, "请选择一天以后的时间");
                        return;
                    }

                    // Rewritten in the dash pattern that judgeNull parses with the same format.
                    tv.setText(parse_sdf.format(d));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setCancelColor(Color.parseColor("#9B9B9B"))
                .setTitleText("选择时间")
                .setSubmitColor(Color.parseColor("#4DB44C"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setSelectOptions(0, defaultHour, defaultMinute)
                .build();

        districtPicker.setNPicker(mDateDate, mDateHour, mDateMinute);
        districtPicker.show();
    }


    @Override
    protected void doBusiness(Context mContext) {
        getServiceType();
        getOperationMode();
    }

    /**
     * Fills the work-mode list that TakeNeedTypePopWin offers (select-model operationMode).
     */
    private void getOperationMode() {
        RetrofitHelper.jsonApi().getOperationMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ModeBean>() {
                    @Override
                    protected void onSuc(String msg, ModeBean bean) {
                        // Appends rather than replaces, into the same list instance already given
                        // to any popup.
                        mOperationMode.addAll(bean.getList());
                    }

                    // Failure leaves the list as it is, with no message to the user.
                    @Override
                    protected void onFail(String msg) {
                    }
                }, new BaseThrowableAction() {
                });
    }

    /**
     * JSON form of the service-type list passed to SingleChooseActivity; it stays null until
     * getServiceType succeeds.
     */
    private String mIndustryBeanString;

    private void getServiceType() {
        RetrofitHelper.jsonApi()
                .getServiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<IndustryBean>() {
                    @Override
                    protected void onSuc(String msg, IndustryBean bean) {
                        List<IndustryBean.ListBean> list;
                        list = bean.getList();
                        // The list is serialised to a string so it can travel in a Bundle extra.
                        mIndustryBeanString = new Gson().toJson(list);
                    }

                    @Override
                    protected void onFail(String msg) {
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.layout_detail_desc, R.id.layout_voice_desc,
            R.id.tv_choose_need_type, R.id.tv_choose_work_type, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_confirm_order, R.id.tv_work_area, R.id.cv_img3, R.id.cv_img2, R.id.cv_img1})
    public void onClick(View v) {
        // A fresh Bundle per click, so extras from one tap never leak into another screen's
        // launch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_detail_desc:
                // 详细描述
                bundle.putString("detail_desc", detail_desc);
                // Request codes route results in onActivityResult: 1 detail text, 2 voice, 4
                // resource, 1001 service type.
                startActivityForResult(DetailDescActivity.class, bundle, 1);
                break;
            case R.id.layout_voice_desc:
                // 录音描述
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissions(new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            bundle.putString("audio", mVoice);
                            bundle.putString("src_audio", src_audio);
                            // The pause flag is added only when a recording already exists, so the
                            // voice screen knows there is something to play.
                            if (!TextUtils.isEmpty(src_audio)) {
                                bundle.putBoolean("is_show_pause", true);
                            }
                            startActivityForResult(VoiceDescActivity.class, bundle, 2);
                        }

                        @Override
                        public void onPermissionDenied() {
                            showTipsDialog();
                        }
                    });
                } else {
                    bundle.putString("audio", mVoice);
                    bundle.putString("src_audio", src_audio);
                    if (!TextUtils.isEmpty(src_audio)) {
                        bundle.putBoolean("is_show_pause", true);
                    }
                    startActivityForResult(VoiceDescActivity.class, bundle, 2);
                }
                break;
            case R.id.tv_choose_need_type:
                // 需求类型
                bundle.putString("industryString", mIndustryBeanString);
                // The previous selection's ids are sent back, together with the service-type JSON,
                // to the chooser.
                bundle.putString("choose_ids", mChooseIds);
                bundle.putString("title", "服务类型");
                startActivityForResult(SingleChooseActivity.class, bundle, 1001);
                break;
            case R.id.tv_choose_work_type:
                // 作业方式
                TakeNeedTypePopWin popupWindowStart = new TakeNeedTypePopWin(mContext, mOperationMode, 3);
                popupWindowStart.showAtLocation(mLayoutSelect, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_start_time:
                // 开始时间
                initDatePicker(mTvStartTime);
                break;
            case R.id.tv_end_time:
                // 结束时间
                initDatePicker(mTvEndTime);
                break;
            case R.id.tv_confirm_order:
                // 确认下单
                judgeNull();
                break;
            case R.id.tv_work_area:
                // 作业区域
                bundle.putBoolean("isChoose", true);
                startActivityForResult(ResCenterActivity.class, bundle, 4);
                break;
            case R.id.cv_img1:
                // Each photo tap opens the viewer with the full picture string and that photo's
                // index; slots beyond the split length are ignored.
                if (mPicArray.length > 0 && !TextUtils.isEmpty(mPicArray[0])) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 0);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img2:
                if (mPicArray.length > 1) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 1);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img3:
                if (mPicArray.length > 2) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 2);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
        }
    }

    @Subscriber
    private void showType(ChooseTypeEvent event) {
        int type = event.getType();
        switch (type) {
            case 1:
                mTvChooseNeedType.setText(event.getDesc());
                demand_type = String.valueOf(event.getModel_id());
                break;
            case 3:
                mTvChooseWorkType.setText(event.getDesc());
                operation_mode = String.valueOf(event.getModel_id());
                break;
        }
    }

    private String mChooseIds;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch needs RESULT_OK and non-null extras; a cancelled screen leaves the current
        // values in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {// 详细描述
            if (data.getExtras() != null) {
                // Defaults to an empty string when the extra is absent, so the detail text is
                // cleared rather than left from before.
                detail_desc = data.getExtras().getString("detail_desc", "");
                mTvDetailDesc.setText(detail_desc);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {// 录音
            if (data.getExtras() != null) {
                mVoice = data.getExtras().getString("audio");
                src_audio = data.getExtras().getString("src_audio");
                mTvVoiceShow.setText("已录入");
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                province = data.getExtras().getString("province");
                city = data.getExtras().getString("city");
                area = data.getExtras().getString("area");
                address = data.getExtras().getString("address");
                longitude = data.getExtras().getString("longitude");
                latitude = data.getExtras().getString("latitude");
                operation_subject = data.getExtras().getString("operation_subject");
                operation_area = data.getExtras().getString("operation_area");
                desc = data.getExtras().getString("desc");
                // Copies every resource field from the picked resource, then redraws the detail
                // block and photos the same way as setData.
                mPictures = data.getExtras().getString("pictures");
                operation_subject_show = data.getExtras().getString("operation_subject_show");

                mTvWorkArea.setText("");
                mTvWorkArea.setHint("");
                mLayoutResDetail.setVisibility(View.VISIBLE);
                mTvAddress.setText(String.format("地址：%s%s%s%s", Utils.formatCity(province), city, area, address));
                mTvSubject.setText(String.format("主体：%s", operation_subject_show));
                mTvArea.setText(String.format("面积：%s亩", operation_area));
                mTvDesc.setText(String.format("描述：%s", desc));

                mPicArray = mPictures.split(",");
                mCvImg3.setVisibility(View.GONE);
                mCvImg2.setVisibility(View.GONE);
                mCvImg1.setVisibility(View.GONE);

                if (mPicArray.length > 2) {
                    mCvImg3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[2]).into(mCvImg3);
                }

                if (mPicArray.length > 1) {
                    mCvImg2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[1]).into(mCvImg2);

                }

                if (mPicArray.length > 0) {
                    mCvImg1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://pic-server.example/img/" + mPicArray[0]).into(mCvImg1);
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) { // 需求类型
            if (data.getExtras() != null) {
                mChooseIds = data.getExtras().getString("choose_ids");
                // The returned ids string becomes demand_type directly, and the display text comes
                // from the returned names.
                demand_type = mChooseIds;
                String chooseNames = data.getExtras().getString("choose_names");
                mTvChooseNeedType.setText(chooseNames);
            }
        }
    }

    /**
     * Validates the form in a fixed order, stopping at the first missing item with a toast, then
     * launches the confirmation screen.
     */
    private void judgeNull() {
        mName = mEtContactPeople.getText().toString();
        mPhone = mEtContactPhone.getText().toString();
        mMoney = mEtPrice.getText().toString();
        mStart_time = mTvStartTime.getText().toString();
        mEnd_time = mTvEndTime.getText().toString();
        // Always sent as an empty string.
        mRests = "";

        if (TextUtils.isEmpty(mName)) {
            ToastUtil.showShort(mContext, "请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showShort(mContext, "请输入联系人手机号");
            return;
        }

        // An empty province is taken to mean no resource is set, since province is filled only by
        // getRes or by request 4.
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShort(mContext, "请选择资源");
            return;
        }

        if (TextUtils.isEmpty(demand_type)) {
            ToastUtil.showShort(mContext, "请选择需求类型");
            return;
        }

        // Price, work mode and the descriptions are not checked and are sent even when empty.
        if (TextUtils.isEmpty(mStart_time)) {
            ToastUtil.showShort(mContext, "请选择作业开始时间");
            return;
        }

        if (TextUtils.isEmpty(mEnd_time)) {
            ToastUtil.showShort(mContext, "请选择作业结束时间");
            return;
        }

        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            d1 = format.parse(mStart_time);
            d2 = format.parse(mEnd_time);
            // Equal times are rejected as well: a start and end both at the same minute fail this
            // check.
            if (d1.getTime() >= d2.getTime()) {
                ToastUtil.showShort(mContext, "作业开始时间不能晚于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", mName);
        bundle.putString("phone", mPhone);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("area", area);
        bundle.putString("address", address);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("demand_type", demand_type);
        // Display text for the type and mode is read from their text views, alongside the stored
        // ids.
        bundle.putString("demand_type_show", mTvChooseNeedType.getText().toString());
        bundle.putString("desc", desc);
        bundle.putString("operation_subject", operation_subject);
        bundle.putString("operation_subject_show", operation_subject_show);
        bundle.putString("operation_mode", operation_mode);
        bundle.putString("operation_mode_show", mTvChooseWorkType.getText().toString());
        bundle.putString("operation_object", operation_object);
        bundle.putString("operation_area", operation_area);
        bundle.putString("detail_desc", detail_desc);
        bundle.putString("money", mMoney);
        bundle.putString("start_time", mStart_time);
        // The end time is sent under the key stop_time.
        bundle.putString("stop_time", mEnd_time);
        bundle.putString("pictures", mPictures);
        bundle.putString("voice", mVoice);
        bundle.putString("src_audio", src_audio);
        bundle.putString("rests", mRests);

        startActivity(OrderConfirmActivity.class, bundle);
    }
}
