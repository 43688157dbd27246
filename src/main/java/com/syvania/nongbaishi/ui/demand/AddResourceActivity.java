/*
 * Screen for adding a resource or, when the start bundle carries a resource id, editing an
 * existing one. initParams reads the id, initViews sets the title and seeds the picture grid with
 * a placeholder tile, and doBusiness loads the stored record through setValue in edit mode. The
 * region picker, the map and subject screens started for results, and the photo upload each fill
 * shared fields (region, street address and coordinates, subject, imgList). The confirm button
 * runs judgeNull, which reads the text inputs, checks the required fields in order and only then
 * posts them through toSave, which closes the screen on success.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.entity.PictureBean;
import com.syvania.nongbaishi.entity.ResourceInfoBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ChinaAreaUtils;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 添加资源/编辑
 */

public class AddResourceActivity extends BaseTakePhotoActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_choose_city)
    TextView mTvChooseCity;
    @BindView(R.id.et_choose_address)
    EditText mEtChooseAddress;
    @BindView(R.id.tv_choose_address)
    ImageView mTvChooseAddress;
    @BindView(R.id.tv_choose_res)
    TextView mTvChooseRes;
    @BindView(R.id.layout_choose_res)
    RelativeLayout mLayoutChooseRes;
    @BindView(R.id.et_input_area)
    EditText mEtInputArea;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.gv_options)
    GridView mGvOptions;
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.layout_res)
    LinearLayout mLayoutRes;


    /**
     * Set to this activity in initParams and used for toasts, the area loader and the adapter's
     * inflater, so it has to be assigned before initViews calls initJsonData.
     */
    private Context mContext;

    //选择城市
    private ArrayList<ChineAreaBean.ListBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: index i holds the city names of province i, and
     * options3Items[i][c] holds the district names of city c in that province. The picker and
     * onOptionsSelect index all three lists with the same positions.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Backing list of the picture grid. Uploaded or loaded names sit first, followed by an entry
     * whose url is "default", which the adapter draws as the add-photo tile.
     */
    private ArrayList<PictureBean> mPicList = new ArrayList<>();
    private PicAdapter mPicAdapter;
    private TakePhotoPopWin mTakePhotoPopWin;

    //资源id
    private String resource_id;
    //选择地址属性
    private String province;//省
    private String city;//城市
    private String area;//地区
    private String address;//街道地址
    private String longitude;//经度
    private String latitude;//纬度
    //地块
    private String mOperation_subject;//地址主体
    private String mOperation_area;//地块面积
    private String desc;//描述
    //图片列表 查看字段
    private List<String> imgList = new ArrayList<>();
    //字段 默认地址
    private int is_default = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_resource;
    }


    @Override
    protected void initParams(Bundle bundles, Bundle savedState) {
        mContext = AddResourceActivity.this;

        // Defaults to the empty string rather than null, so the isEmpty checks in initViews and
        // doBusiness select add mode when no id is passed.
        resource_id = bundles.getString("resource_id", "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(resource_id)) {
            mTvHeaderTitle.setText("资源添加");
        } else {
            mTvHeaderTitle.setText("资源编辑");
        }
        MoneyEditUtils.afterDotTwo(mEtInputArea);

        // The adapter recognises the add tile only by the url value "default", so the grid starts
        // with one tappable tile.
        mPicList.add(new PictureBean("", "default", false));
        mPicAdapter = new PicAdapter(mPicList);
        mGvOptions.setAdapter(mPicAdapter);
        initJsonData();
    }

    /**
     * 解析省市区数据
     */
    private void initJsonData() {

        // Flattens the area tree into the three parallel lists the picker needs. A province with
        // no cities gets one empty city holding one empty district, and a city with no districts
        // gets one empty district, so every level has at least one entry. For example, a province
        // whose second city has no districts yields cities [A, B] and districts [[a1, a2], [""]].
        ArrayList<ChineAreaBean.ListBean> jsonBean = ChinaAreaUtils.getInstance(mContext).getChineArea();
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的市
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区的列表（第三极）
            //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
            if (jsonBean.get(i).getChilds_provincial() == null) {
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            } else {
                for (int c = 0; c < jsonBean.get(i).getChilds_provincial().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getChilds_provincial().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getChilds_provincial().get(c).getChilds_city() == null
                            || jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().size(); d++) {//该城市对应地区所有数据
                            String AreaName = jsonBean.get(i).getChilds_provincial().get(c).getChilds_city().get(d).getName();
                            City_AreaList.add(AreaName);//添加该省所有地区数据
                        }
                    }

                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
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
     * Converts each element of a JSON array string with Gson. Any error is printed and the entries
     * read so far are returned, so bad input gives a partial or empty list rather than an
     * exception.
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
     * 省市区三级联动
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                // All three indexes come from the same selection, which works only because
                // initJsonData built options2Items and options3Items index by index from
                // options1Items.
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);

                // The label shows the province passed through Utils.formatCity, followed by city
                // and district. The raw province name is what gets stored and sent.
                String tx = Utils.formatCity(options1Items.get(options1).getPickerViewText()) + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                mTvChooseCity.setText(tx);

                // A new region invalidates the old street address and coordinates, so they are
                // cleared and judgeNull will ask for a new map pick.
                address = "";
                latitude = "";
                longitude = "";
                mEtChooseAddress.setText(address);
                mEtChooseAddress.setSelection(mEtChooseAddress.length());

            }
        })
                .setTitleText("选择区域")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#FF7657"))
                .setTextColorOut(Color.parseColor("#A9A9A9"))
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#3A3A3A"))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .build();

        // All three levels are handed over together, and the picker lists cities and districts for
        // the currently selected province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void doBusiness(Context context) {
        // Only edit mode has a stored record to load; in add mode the form starts empty.
        if (!TextUtils.isEmpty(resource_id)) {
            getDetail();
        }
    }

    //获取详情
    private void getDetail() {
        // The request runs on an IO thread and the reply is handled on the main thread, because
        // setValue writes to views. Failure messages are shown as toasts.
        RetrofitHelper.demandApi().getResourceInfo(user_id, user_token, resource_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ResourceInfoBean>() {

                    @Override
                    protected void onSuc(String msg, ResourceInfoBean data) {
                        setValue(data.getInfo());
                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    //赋值
    private void setValue(ResourceInfoBean.InfoBean infoBean) {
        // Copies the record into the fields that toSave sends as well as into the widgets, so an
        // untouched form saves the same values again.
        province = infoBean.getProvince();
        city = infoBean.getCity();
        area = infoBean.getArea();
        address = infoBean.getAddress();
        longitude = infoBean.getLongitude();
        latitude = infoBean.getLatitude();

        mOperation_subject = infoBean.getOperation_subject();
        mOperation_area = infoBean.getOperation_area();
        desc = infoBean.getDesc();

        mTvChooseCity.setText(String.format("%s%s%s", Utils.formatCity(province), city, area));
        mEtChooseAddress.setText(address);
        mEtChooseAddress.setSelection(mEtChooseAddress.length());
        mTvChooseRes.setText(infoBean.getOperation_subject_show());

        mEtInputArea.setText(mOperation_area);
        mEtDesc.setText(desc);

        // The stored pictures form one comma-separated string. "a.jpg,,b.jpg" adds a.jpg and b.jpg
        // and skips the empty piece, a value with no comma is added whole, and an empty value adds
        // nothing.
        String pictures = infoBean.getPictures();

        // The grid list is rebuilt: the initial add tile is dropped, and a fresh one is appended
        // after the loaded pictures.
        mPicList.clear();
        if (!TextUtils.isEmpty(pictures)) {
            if(pictures.contains(",")) {
                String[] split = pictures.split(",");
                for (String url : split) {
                    if (!TextUtils.isEmpty(url)) {
                        imgList.add(url);
                        mPicList.add(new PictureBean("", url, true));
                    }
                }
            } else {
                imgList.add(pictures);
                mPicList.add(new PictureBean("", pictures, true));
            }
        }

        mPicList.add(new PictureBean("", "default", false));
        mPicAdapter.notifyDataSetChanged();

        // Only 1 shows the checked icon; any other value shows unchecked.
        is_default = infoBean.getIs_default();
        if (is_default == 1) {
            mIvChecked.setImageResource(R.drawable.ic_recharge_chekced);
        } else {
            mIvChecked.setImageResource(R.drawable.ic_recharge_uncheck);
        }

    }

    @OnClick({R.id.iv_header_back, R.id.tv_choose_city, R.id.layout_default, R.id.layout_choose_res,
            R.id.tv_choose_address, R.id.tv_confirm})
    public void onClick(View view) {

        // Only the map and subject screens read this bundle; the other branches leave it empty.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_choose_city://选择所在城市
                showPickerView();
                break;
            case R.id.layout_default:
                // Flips between 1 and 0 and swaps the icon to match; any value other than 1
                // becomes 1.
                if (is_default == 1) {
                    is_default = 0;
                    mIvChecked.setImageResource(R.drawable.ic_recharge_uncheck);
                } else {
                    is_default = 1;
                    mIvChecked.setImageResource(R.drawable.ic_recharge_chekced);
                }
                break;
            case R.id.tv_choose_address://地址搜索
                // The map screen needs the chosen city and district, so a region must be picked
                // first.
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showShort(mContext, "请先选择地区");
                    return;
                }
                bundle.putInt("type", 2);
                bundle.putString("city", city);
                bundle.putString("area", area);
                // Request code 100 brings the street address and coordinates back to
                // onActivityResult.
                startActivityForResult(MapChooseActivity.class, bundle, 100);
                break;
            case R.id.layout_choose_res:
                // Passes the current subject id, which is null until a choice is made or a record
                // is loaded. Request code 200 returns the new choice.
                bundle.putString("operation_subject", mOperation_subject);
                startActivityForResult(ChooseResActivity.class, bundle, 200);
                break;
            case R.id.tv_confirm:
                judgeNull();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coordinates arrive as doubles and are stored as strings, for example 31.2 becomes
        // "31.2". A missing key reads as 0.0, which judgeNull rejects.
        if (requestCode == 100 && resultCode == RESULT_OK) {// 地图搜索
            if (data.getExtras() != null) {
                address = data.getExtras().getString("addr_street");
                latitude = String.valueOf(data.getExtras().getDouble("addr_latitude"));
                longitude = String.valueOf(data.getExtras().getDouble("addr_longitude"));

                mEtChooseAddress.setText(address);
                mEtChooseAddress.setSelection(mEtChooseAddress.length());
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {// 地块选择
            if (data.getExtras() != null) {
                String desc = data.getExtras().getString("desc");
                // The subject's numeric id is kept as a string for the save request, while its
                // description only labels the row. A missing key gives "0".
                mOperation_subject = String.valueOf(data.getExtras().getInt("model_id"));

                mTvChooseRes.setText(desc);
            }
        }
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        // The compressed copy is uploaded, so the settings applied by configCompress in
        // showPicChooseView decide the file size sent.
        String source = result.getImage().getCompressPath();
        uploadFile(source);
    }


    //上传图片
    private void uploadFile(String path) {
        // Stops before any network call if the compressed file is not there.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("user_id", toRequestBody(user_id));
        params.put("user_token", toRequestBody(user_token));
        // With a Retrofit part map, this key also fills the multipart header, so the server
        // receives a part named image carrying the file's name as its filename.
        params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitHelper.jsonApi().uploadHeadPic(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        if (uploadImgBean.isSuccess()) {
                            // On success the server-side name goes into imgList for saving and
                            // into the grid through addPictoList. A failed result adds nothing to
                            // either list.
                            imgList.add(uploadImgBean.getName());
                            addPictoList(uploadImgBean.getName());
                        } else {
                            ToastUtil.showShort(mContext, "上传失败");
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Replaces the add tile with the new picture and appends a fresh add tile, so [default]
     * becomes [x.jpg, default]. Each new entry gets a random UUID as its first argument.
     */
    private void addPictoList(String url) {
        for (int i = 0; i < mPicList.size(); i++) {
            if (mPicList.get(i).getUrl().equals("default")) {
                mPicList.set(i, new PictureBean(UUID.randomUUID().toString(), url, false));
                mPicList.add(new PictureBean("", "default", false));
                break;
            }
        }
        if (mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        mPicAdapter.notifyDataSetChanged();
    }


    @Override
    protected void getPhotoFail(TResult result, String msg) {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }

    private void judgeNull() {
        // The inputs are copied into fields first because toSave sends the fields, not the
        // widgets. Checks then run in screen order and stop at the first failure with a toast.
        mOperation_area = mEtInputArea.getText().toString();
        desc = mEtDesc.getText().toString();
        address = mEtChooseAddress.getText().toString();

        if (TextUtils.isEmpty(province)) {
            ToastUtil.showShort(mContext, "请选择资源所在的城市");
            return;
        }

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtil.showShort(mContext, "请先选择资源的详细地址");
            return;
        }
        // A coordinate of 0, which is what a missing map result is stored as, counts as not
        // chosen.
        if (Double.valueOf(latitude) == 0 || Double.valueOf(longitude) == 0) {
            ToastUtil.showShort(mContext, "请先选择资源的详细地址");
            return;
        }

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtil.showShort(mContext, "请先选择资源的详细地址");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mContext, "请输入资源的详细地址");
            return;
        }

        if (TextUtils.isEmpty(mOperation_subject)) {
            ToastUtil.showShort(mContext, "请选择主体");
            return;
        }

        if (TextUtils.isEmpty(mOperation_area)) {
            ToastUtil.showShort(mContext, "请输入作业面积");
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showShort(mContext, "请输入描述内容");
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showShort(mContext, "请输入描述内容");
            return;
        }

        // At least one uploaded or loaded picture name is required.
        if (TextUtils.isEmpty(getPhotos())) {
            ToastUtil.showShort(mContext, "请上传作业地图片");
            return;
        }

        toSave();
    }

    private void toSave() {
        // Add and edit use the same call; in add mode resource_id is the empty string. On success
        // the server message is shown and the screen closes, and on failure it stays open with the
        // entered values.
        RetrofitHelper.demandApi().postResourceEdit(user_id, user_token, resource_id,
                province, city, area, address, longitude, latitude,
                mOperation_subject, mOperation_area, desc, getPhotos(), is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {

                    @Override
                    protected void onSuc(String msg, String data) {
                        ToastUtil.showShort(mContext, msg);
                        finish();
                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Holds the same list object as mPicList, so changes made by the activity show after
     * notifyDataSetChanged.
     */
    class PicAdapter extends BaseAdapter {

        private ArrayList<PictureBean> picList;

        PicAdapter(ArrayList<PictureBean> picList) {
            this.picList = picList;
        }

        @Override
        public int getCount() {
            // Caps the grid at three tiles. Sizes 1, 2, 3 and 4 give 1, 2, 3 and 3 tiles, so with
            // three pictures the trailing add tile is not drawn and no more can be added.
            if (picList != null && picList.size() > 3) return 3;
            return picList != null ? picList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return picList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            PicViewHolder viewHolder = null;
            // A recycled row already carries its holder in the tag, so ButterKnife binding runs
            // only for newly inflated rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mainpic, null);
                viewHolder = new PicViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PicViewHolder) convertView.getTag();
            }
            // The add tile shows the upload image with its delete button hidden and unclickable,
            // so it cannot be removed. A picture is loaded from the image server by name and gets
            // a visible delete button.
            if (picList.get(position).getUrl().equals("default")) {// 显示添加图
                // Disk caching is off for both branches, so every bind loads the image again.
                Glide.with(getApplicationContext()).
                        load(R.drawable.img_upload).
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        into(viewHolder.imgContent);
                if (viewHolder.imgDel != null) {
                    viewHolder.imgDel.setVisibility(View.GONE);
                    viewHolder.imgDel.setClickable(false);
                }
            } else {// 显示其他图
                String picUrl = "http://images.example/img/" + picList.get(position).getUrl();
                Glide.with(getApplicationContext()).
                        load(picUrl).
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        into(viewHolder.imgContent);

                if (viewHolder.imgDel != null) {
                    viewHolder.imgDel.setVisibility(View.VISIBLE);
                    viewHolder.imgDel.setClickable(true);
                }
            }

            /**
             * 上传
             */
            viewHolder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chooser opens only when the tapped tile is the add tile: at any position
                    // with fewer than three entries, or at position 2 with exactly three.
                    if (mPicList.size() < 3) {
                        if (picList.get(position).getUrl().equals("default")) {
                            showPicChooseView();
                        } else {
                            Bundle bundles = new Bundle();
                            bundles.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 3) {
                        if (position == 2 && picList.get(2).getUrl().equals("default")) {// 最后一张
                            showPicChooseView();
                        } else {
                            Bundle bundles = new Bundle();
                            bundles.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 4) {
                        Bundle bundles = new Bundle();
                        bundles.putString("picture", picList.get(position).getUrl());
                    }

                }
            });

            /**
             * 删除操作
             */
            if (viewHolder.imgDel != null) {
                // Removes the tapped entry from both lists at the same position, which match
                // because pictures come before the add tile. If the list held only that entry, an
                // add tile is put back so the grid keeps one.
                viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureBean pictureBean = mPicList.get(position);

                        if (mPicList.size() == 1) {
                            mPicList.remove(pictureBean);
                            imgList.remove(position);
                            mPicList.add(new PictureBean("", "default", false));
                        } else {
                            imgList.remove(position);
                            mPicList.remove(pictureBean);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        /**
         * Holds one tile's two views, which the generated binding fills in the constructor.
         */
        class PicViewHolder {
            @BindView(R.id.iv_content)
            ImageView imgContent;
            @BindView(R.id.iv_del)
            ImageView imgDel;

            PicViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 弹出图片选择窗口
     */
    private void showPicChooseView() {
        // A new popup replaces the stored reference each time, and that reference is what
        // getPhotoSuccess, getPhotoFail and getPhotoCancel dismiss.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A timestamped file in a temp folder on external storage becomes the camera
                // target, and its folder is created first. Picking from documents does not use
                // this Uri.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imgUri = Uri.fromFile(file);

                //改变大小
                configCompress(takePhoto);

                // Compression is configured before either option runs, so both return a compressed
                // path to getPhotoSuccess.
                switch (view.getId()) {
                    case R.id.tv_take_photo:
                        requestLocationPermissions(imgUri);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutRes, Gravity.CENTER, 0, 0);
    }

    //返回图片字符串
    private String getPhotos() {
        // Joins imgList with commas and no trailing comma, for example [a, b, c] gives "a,b,c" and
        // one name gives just that name. An empty list gives the empty string, which judgeNull
        // treats as no picture.
        StringBuilder sb = new StringBuilder();

        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size() - 1; i++) {
                sb.append(imgList.get(i));
                sb.append(",");
            }
            sb.append(imgList.get(imgList.size() - 1));
        }

        return sb.toString();
    }
}
