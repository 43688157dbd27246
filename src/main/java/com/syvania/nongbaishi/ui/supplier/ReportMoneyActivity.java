/*
 * Lets a supplier submit a price quote for a demand order. The demand id, order number and
 * original start and stop times come in through the launch bundle. Offer types and their
 * first-payment rates load from the server once. The contractor's auth info reloads on every
 * resume. Picker popups report choices back through ChooseTypeEvent subscribers, which set
 * offer_type and first_price. On submit, judgeNull validates the fields in a fixed order and asks
 * for confirmation, and toPost sends the quote.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstracorAuthInfoBean;
import com.syvania.nongbaishi.entity.OfferTypeBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.ChooseTypeEvent;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakeFirstRatePopWin;
import com.syvania.nongbaishi.widget.TakeOfferTypePopWin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.switch_live)
    ImageView switch_live;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_offer_type)
    TextView mTvOfferType;
    @BindView(R.id.tv_first_price)
    TextView mTvFirstPrice;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.et_ext_desc)
    EditText mEtExtDesc;

    private Context mContext;

    /**
     * start_time and stop_time first hold the bundle values. judgeNull later overwrites them with
     * the text shown in the date fields, and that shown text is what gets posted.
     */
    private String demand_no, demand_id, money, start_time, stop_time, offer_type, first_price, ext_desc;
    /**
     * 1 means the live switch is on and 0 means off; the default is 0, which is also what gets
     * posted.
     */
    private int is_switch_live;
    private String is_visualcontrol;

    /**
     * sdf builds the date labels for the picker. format_sdf parses a joined picker label back into
     * a Date. parse_sdf is the "yyyy-MM-dd HH:mm" form that the bundle times use and that the date
     * fields display.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    private SimpleDateFormat parse_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private SimpleDateFormat format_sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA);
    private ArrayList<String> mDateDate = new ArrayList<>();
    private ArrayList<String> mDateHour = new ArrayList<>();
    private ArrayList<String> mDateMinute = new ArrayList<>();
    private List<OfferTypeBean.ListBean> mOfferTypeList = new ArrayList<>();
    /**
     * Rates offered for the currently chosen offer type. It is replaced whenever the offer type
     * changes, and stays null until a type is chosen or auto-selected.
     */
    private List<OfferTypeBean.ListBean.PercentageBean> mFirstRateList;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_report_money;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;

        demand_id = parms.getString("demand_id");
        demand_no = parms.getString("demand_no");
        start_time = parms.getString("start_time");
        stop_time = parms.getString("stop_time");
    }

    @Override
    protected void initViews(Bundle view) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("报价提交");

        mTvStartDate.setText(start_time);
        mTvEndDate.setText(stop_time);

        // The picker lists must be filled before any date field can be tapped, because
        // initDatePicker indexes into them directly.
        getNoLinkData();

        MoneyEditUtils.afterDotTwo(mEtMoney);

        mTvOrderNum.setText(String.format("订单号：%s", demand_no));
    }

    /**
     * 添加初始数据
     */
    private void getNoLinkData() {

        // 获取今天起100天的日期
        for (int i = 0; i < 100; i++) {
            Calendar c = Calendar.getInstance();
            // Calendar is lenient by default, so adding i to the day of month rolls over into
            // following months and years.
            c.set(Calendar.DATE, c.get(Calendar.DATE) + i);
            Date date = c.getTime();
            mDateDate.add(sdf.format(date));
        }
        // 获取0到23点
        for (int i = 0; i < 24; i++) {
            mDateHour.add(i + "点");
        }
        // 获取0，30分钟
        for (int i = 0; i < 60; i += 30) {
            mDateMinute.add(i + "分");
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        getOfferType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so is_visualcontrol is refreshed after returning from
        // ConstracotrAuthActivity. The live switch then sees the new auth state.
        getConstracorInfo();
    }

    private void getConstracorInfo() {                     //获取认证信息
        RetrofitHelper.jsonApi()
                .getConstracorAuthInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstracorAuthInfoBean>() {
                    @Override
                    protected void onSuc(String msg, ConstracorAuthInfoBean bean) {
                        if (bean != null && bean.getInfo() != null) {
                            // is_visualcontrol keeps its previous value when the bean or its info
                            // is null, and also when the call fails.
                            is_visualcontrol = bean.getInfo().getIs_visualcontrol();
                        }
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

    private void getOfferType() {
        RetrofitHelper.jsonApi()
                .getOfferType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OfferTypeBean>() {
                    @Override
                    protected void onSuc(String msg, OfferTypeBean bean) {
                        mOfferTypeList = bean.getList();

                        // Only a single offer type is chosen automatically and locked. With
                        // several types, the user must pick one through the popup, and offer_type
                        // stays empty until then.
                        if (mOfferTypeList != null && mOfferTypeList.size() == 1) {
                            offer_type = String.valueOf(mOfferTypeList.get(0).getModel_id());
                            mTvOfferType.setText(mOfferTypeList.get(0).getDesc());
                            // 不可点击
                            mTvOfferType.setEnabled(false);

                            List<OfferTypeBean.ListBean.PercentageBean> percentage = mOfferTypeList.get(0).getPercentage();
                            mFirstRateList = percentage;
                            // The same rule applies one level down: a single rate is auto-selected
                            // and its field disabled. With several rates, mFirstRateList is still
                            // set so the rate popup can list them.
                            if (percentage != null && percentage.size() == 1) {
                                mTvFirstPrice.setText(percentage.get(0).getDesc());
                                mTvFirstPrice.setEnabled(false);
                                // 首款收取比例
                                first_price = String.valueOf(percentage.get(0).getModel_id());
                            }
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

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_offer_type,
            R.id.tv_first_price, R.id.tv_submit, R.id.iv_header_back, R.id.switch_live})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_start_date:
                initDatePicker(mTvStartDate, 1);
                break;
            case R.id.tv_end_date:
                initDatePicker(mTvEndDate, 2);
                break;
            case R.id.tv_offer_type:
                // The codes 7 and 8 passed to the popups are the same codes setType checks to tell
                // an offer-type choice from a rate choice.
                new TakeOfferTypePopWin(mContext, mOfferTypeList, 7).showAtLocation(mLayoutOrder, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.tv_first_price:

                // A rate can only be picked after an offer type, because the rate list comes from
                // the chosen type.
                if (TextUtils.isEmpty(offer_type)) {
                    ToastUtil.showShort(mContext, "请选择报价方式");
                    return;
                }

                TakeFirstRatePopWin takeFirstRatePopWin = new TakeFirstRatePopWin(mContext, mFirstRateList, 8);
                takeFirstRatePopWin.showAtLocation(mLayoutOrder, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.tv_submit:
                judgeNull();
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.switch_live:
                // Turning the switch off always works. Turning it on needs is_visualcontrol to be
                // "1". Otherwise the auth screen opens and the switch stays off until the user
                // taps it again after returning.
                if (1 == is_switch_live) {
                    switch_live.setImageResource(R.drawable.img_switch_off);
                    is_switch_live = 0;
                } else {
                    if ("1".equals(is_visualcontrol)) {
                        switch_live.setImageResource(R.drawable.img_switch_on);
                        is_switch_live = 1;
                    } else {
                        startActivity(ConstracotrAuthActivity.class);
                    }
                }
                break;
        }
    }

    @Subscriber
    private void setType(ChooseTypeEvent chooseTypeEvent) {
        // Type 8 sets only the first-payment rate. Type 7 changes the offer type and also resets
        // the rate to that type's first percentage entry, so a rate from a previous type never
        // stays selected.
        if (chooseTypeEvent.getType() == 8) {                 //首款比例
            first_price = String.valueOf(chooseTypeEvent.getModel_id());
            mTvFirstPrice.setText(chooseTypeEvent.getDesc());
        } else if (chooseTypeEvent.getType() == 7) {          //报价方式
            offer_type = String.valueOf(chooseTypeEvent.getModel_id());
            mTvOfferType.setText(chooseTypeEvent.getDesc());

            // getPos is used as an index into mOfferTypeList, so it must point at the list the
            // popup was built from.
            mFirstRateList = mOfferTypeList.get(chooseTypeEvent.getPos()).getPercentage();
            first_price = String.valueOf(mOfferTypeList.get(chooseTypeEvent.getPos()).getPercentage().get(0).getModel_id());
            mTvFirstPrice.setText(mOfferTypeList.get(chooseTypeEvent.getPos()).getPercentage().get(0).getDesc());
        }
    }

    private void initDatePicker(final TextView tv, final int type) {

        Calendar calendar = Calendar.getInstance();

        // The picker opens on today's date at the current hour and half hour. For example, at
        // 14:45 the selection is day index 0, hour index 14 and minute index 45 / 30 = 1, shown as
        // "30分".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);// 获得24小时制的小时
        int minute = calendar.get(Calendar.MINUTE);// 分钟

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String tx = mDateDate.get(options1) + " " + mDateHour.get(options2) + mDateMinute.get(options3);

                try {
                    Date parse = format_sdf.parse(tx);

                    // Only the start field (type 1) is checked. The chosen start must be strictly
                    // later than start_time; an equal time is rejected too, and the field then
                    // keeps its old text. After judgeNull runs, start_time holds the displayed
                    // start rather than the bundle value.
                    if (type == 1) {
                        SimpleDateFormat pat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        Date parse1 = pat.parse(start_time);
                        if (parse1.getTime() >= parse.getTime()) {
                            ToastUtil.showShort(mContext, "开工时间应不能早于需求方下单时的开工时间");
                            return;
                        }
                    }

                    // Re-formats the choice into "yyyy-MM-dd HH:mm", so the shown text matches
                    // what the start check parses and what toPost sends.
                    tv.setText(parse_sdf.format(parse));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setCancelColor(Color.parseColor("#9B9B9B"))
                .setTitleText("")
                .setSubmitText("确认")
                .setCancelText("取消")
                .setSubmitColor(Color.parseColor("#4DB44C"))
                .setSelectOptions(0, hour, minute / 30)
                .build();
        pvOptions.setNPicker(mDateDate, mDateHour, mDateMinute);
        pvOptions.show();
    }

    private void judgeNull() {
        money = mEtMoney.getText().toString();
        start_time = mTvStartDate.getText().toString();
        stop_time = mTvEndDate.getText().toString();
        ext_desc = mEtExtDesc.getText().toString();

        // Checks run in this order, and only the first missing field is reported. ext_desc and the
        // live switch are optional.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(mContext, "请输入总报价");
            return;
        }
        if (TextUtils.isEmpty(start_time)) {
            ToastUtil.showShort(mContext, "请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(stop_time)) {
            ToastUtil.showShort(mContext, "请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(offer_type)) {
            ToastUtil.showShort(mContext, "请选择报价方式");
            return;
        }
        if (TextUtils.isEmpty(first_price)) {
            ToastUtil.showShort(mContext, "请选择定金收取比例");
            return;
        }

        // Nothing is sent until the right button of this confirmation dialog is tapped; the left
        // button only closes it.
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "报价是否已确定", 11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        break;
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();

                        toPost();
                        break;
                }
            }
        });
    }

    private void toPost() {

        // Posts the values captured by judgeNull along with is_switch_live. A success only shows a
        // dialog, and this screen stays open.
        RetrofitHelper.serviceApi()
                .postDemandOffer(user_id, user_token, demand_id, money, start_time, stop_time,
                        offer_type, first_price, ext_desc, is_switch_live)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String data) {
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "您的报价信息已发送给\n需求方，请等待确认");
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

    @Subscriber
    private void finishThis(String str) {
        // Reacts only to the "dialog_time_out" string event: it opens the order list and closes
        // this screen. Every other string is ignored.
        if (str.equals("dialog_time_out")) {
            startActivity(CMyOrderActivity.class);
            finish();
        }
    }
}
