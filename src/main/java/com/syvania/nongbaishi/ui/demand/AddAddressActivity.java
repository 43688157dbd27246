/*
 * Lets the user enter an address, either new or loaded for editing, and submit it. A three-level
 * picker sets province, city and area, the map screen returns the street address and coordinates,
 * and the default toggle sets is_default. initParams reads isEdit and address_id, initViews sets
 * the title and builds the picker lists with initJsonData, and doBusiness fetches the stored
 * address through getDetail when an id was passed. On confirm, judgeNull checks the required
 * values, then toSave posts every field and closes the screen on success. The fields are shared
 * state written by getDetail, the picker, the map result and the text box, and read when the form
 * is saved.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.AddressInfoBean;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ChinaAreaUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.ArrayList;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressActivity extends BaseActivity {


    private Context mContext;
    /**
     * Only chooses the header title; whether a stored address is loaded depends on address_id
     * alone.
     */
    private boolean isEdit = false;
    /**
     * Empty when the caller passed no id; doBusiness then skips the fetch and toSave posts the
     * empty id.
     */
    private String address_id;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Both stay 0.0 until a loaded record or a map result sets them, and are posted as they are.
     */
    private double longitude;
    private double latitude;

    /**
     * The three lists run in parallel: index i is one province in each list, options2Items.get(i)
     * holds its city names and options3Items.get(i).get(c) holds the districts of city c.
     */
    private ArrayList<ChineAreaBean.ListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 1 marks the address as default and 0 does not; the layout_default click toggles it and
     * toSave sends it.
     */
    private int is_default = 0;

    EditText mEtInputArea;
    ImageView mIvChecked;
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    RelativeLayout mLayoutChooseProvince;
    RelativeLayout mLayoutChooseRes;
    LinearLayout mLayoutDefault;
    EditText mTvChooseAddress;
    TextView mTvChooseArea;
    TextView mTvChooseRes;
    SuperTextView mTvConfirm;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        isEdit = params.getBoolean("isEdit", false);
        // Defaults to empty rather than null, so the TextUtils.isEmpty check in doBusiness treats
        // a missing key as a new address.
        address_id = params.getString("address_id", "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        if (isEdit) {
            mTvHeaderTitle.setText("地址编辑");
        } else {
            mTvHeaderTitle.setText("地址添加");
        }
        // The picker lists are built once here, before any click can open showPickerView.
        initJsonData();
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Only a non-empty id triggers the fetch; isEdit alone does not.
        if (!TextUtils.isEmpty(address_id)) {
            getDetail();
        }
    }

    private void getDetail() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // setValue can touch the views; a server failure shows its message and a thrown error goes
        // to the base handler.
        RetrofitHelper.jsonApi().getAddressList(user_id, user_token, address_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseAction<AddressInfoBean>() {
                    @Override
                    protected void onSuc(String msg, AddressInfoBean result) {
                        setValue(result.getInfo());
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
                }
        );
    }

    /**
     * Copies the stored record into the fields, so a save with no changes sends the same values
     * back.
     */
    private void setValue(AddressInfoBean.InfoBean info) {
        province = info.getProvince();
        city = info.getCity();
        area = info.getArea();
        address = info.getAddress();
        longitude = info.getLongitude();
        latitude = info.getLatitude();

        longitude = info.getLongitude();
        mTvChooseArea.setText(String.format("%s%s%s", Utils.formatCity(province), city, area));
        mTvChooseAddress.setText(address);
        is_default = info.getIs_default();
        // Any value other than 1 shows the unchecked image.
        if (is_default == 1) {
            mIvChecked.setImageResource(R.drawable.ic_recharge_chekced);
        } else {
            mIvChecked.setImageResource(R.drawable.ic_recharge_uncheck);
        }
    }


    public void onClick(View view) {
        // The bundle is filled only in the map case.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_choose_province:
                showPickerView();
                break;
            case R.id.layout_choose_res:
                // Passes the current city and area to the map screen under request code 1, which
                // onActivityResult matches; both are null if neither the picker nor a loaded
                // record has set them.
                mBundle.putInt("type", 2);
                mBundle.putString("city", city);
                mBundle.putString("area", area);
                startActivityForResult(MapChooseActivity.class, mBundle, 1);
                break;
            case R.id.layout_default:
                // Flips between 0 and 1 and swaps the image in the same step, so the image always
                // matches the value.
                if (is_default == 1) {
                    is_default = 0;
                    mIvChecked.setImageResource(R.drawable.ic_recharge_uncheck);
                } else {
                    is_default = 1;
                    mIvChecked.setImageResource(R.drawable.ic_recharge_chekced);
                }
                break;
            case R.id.tv_confirm:
                judgeNull();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled map screen or missing extras leave the fields unchanged; a missing key
        // yields null for the street and 0.0 for the coordinates, per Bundle defaults.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                address = data.getExtras().getString("addr_street");
                longitude = data.getExtras().getDouble("addr_longitude");
                latitude = data.getExtras().getDouble("addr_latitude");
                mTvChooseAddress.setText(address);
            }
        }
    }

    private void judgeNull() {
        // The text box is read at save time, so a manual edit replaces the street set by the map,
        // while the coordinates keep the last map pick.
        address = mTvChooseAddress.getText().toString();
        // Only province is checked; city and area come from the same picker choice or loaded
        // record.
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShort(mContext, "请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mContext, "请选择您的详细地址");
            return;
        }
        toSave();
    }

    private void toSave() {
        // On success it shows a toast and closes the screen; on failure the screen stays open so
        // the user can try again.
        RetrofitHelper.jsonApi().postAddressEdit(user_id, user_token, address_id, province, city, area, address, longitude, latitude, is_default).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String result) {
                        ToastUtil.showShort(mContext, "保存成功");
                        finish();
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
                }
        );
    }


    /**
     * Walks the area tree from ChinaAreaUtils and, for each province, collects its city names and
     * each city's district names. A city with no districts gets [""] and a province with no cities
     * gets cities [""] and districts [[""]], so any index the picker can return exists in all
     * three lists. For example, a province with city X (districts p, q) and city Y (none) adds [X,
     * Y] to options2Items and [[p, q], [""]] to options3Items.
     */
    private void initJsonData() {//解析数据
        ArrayList<ChineAreaBean.ListBean> jsonBean = ChinaAreaUtils.getInstance(mContext).getChineArea();
        // options1Items holds the returned list itself.
        options1Items = jsonBean;

        // The loop appends to options2Items and options3Items, so it must run only once per screen
        // or the indices stop lining up with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            if (jsonBean.get(i).getChilds_provincial() != null) {

                for (int c = 0; c < jsonBean.get(i).getChilds_provincial().size(); c++) {//遍历该省份的所有城市
                    String cityName = jsonBean.get(i).getChilds_provincial().get(c).getName();
                    cityList.add(cityName);//添加城市
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getChilds_provincial().get(c).getChilds_city() != null && jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().size() != 0) {
                        for (int d = 0; d < jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().size(); d++) {//该城市对应地区所有数据
                            String AreaName = jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().get(d).getName();
                            city_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    } else {
                        city_AreaList.add("");//添加该城市所有地区数据
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
            } else {
                cityList.add("");
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.add("");
                province_AreaList.add(city_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }


    /**
     * Parses a JSON array with Gson, one JsonBean per element; any error is printed and the items
     * parsed before it are returned, so bad input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and the toString
                // call on it then throws into the catch, ending the loop.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * A new picker is built each time it opens; only the province column wraps around.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);

                // Only the displayed text passes the province through formatCity; the stored
                // province keeps the raw picker text.
                String tx = Utils.formatCity(options1Items.get(options1).getPickerViewText())
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                mTvChooseArea.setText(tx);
            }
        })
                .setTitleText("")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#4DB44C"))
                .setTextColorOut(Color.parseColor("#A9A9A9"))
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#3A3A3A"))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .build();

        // The three lists must stay index-aligned, or the lookups in the select listener can go
        // out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


}
