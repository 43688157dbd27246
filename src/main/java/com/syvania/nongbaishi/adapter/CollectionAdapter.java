/*
 * Binds each favourited service row. The logo goes through the image request that NApp.setImgUrl
 * returns, with a center crop followed by GlideRoundTransform. The service name, service type and
 * display time are taken from the bean at that position.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.CollectionBean;
import com.syvania.nongbaishi.utils.common.GlideRoundTransform;

/**
 * 类描述：我的收藏
 */
public class CollectionAdapter extends ListBaseAdapter<CollectionBean.ListBean> {


    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collection_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ImageView iv_logo = (ImageView)holder.getView(R.id.iv_collect_logo);
        String service_logo=mDataList.get(position).getService_logo();
        // Transformations apply in the order given, so the logo is cropped to the view's shape
        // before GlideRoundTransform runs on it.
        NApp.setImgUrl(service_logo)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                .into(iv_logo);

        holder.setText(R.id.tv_collect_name, mDataList.get(position).getService_name());

        // The skills text is shown after the service-type label as returned, e.g. skills 'X'
        // displays '服务类型：X'.
        holder.setText(R.id.tv_collect_type, "服务类型：" + mDataList.get(position).getSkills());

        holder.setText(R.id.tv_collect_date, mDataList.get(position).getTime_show());

    }
}
