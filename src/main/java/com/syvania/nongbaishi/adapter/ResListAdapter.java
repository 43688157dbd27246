/*
 * Binds one supply-resource record per list row: it builds the address line, shows a checked or
 * unchecked icon depending on whether the row's resource id equals the default id held in
 * ResCenterActivity, and fills the area, subject and description text. It shows up to three
 * pictures taken from a comma-separated string. Edit, delete and set-default taps do not act here;
 * each posts the row's resource id as a String to the default EventBus under its own tag, and
 * subscribers elsewhere react. Picture taps open VpImageActivity with the whole picture string and
 * the tapped index.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ResourceListBean;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.demand.ResCenterActivity;
import com.syvania.nongbaishi.utils.common.Utils;

import org.simple.eventbus.EventBus;

/**
 * 货源列表Adapter
 */

public class ResListAdapter extends ListBaseAdapter<ResourceListBean.ListBean> {

    public ResListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_res_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The province is passed through Utils.formatCity, then city, area and street address are
        // appended with no separator between them.
        holder.setText(R.id.tv_address, Utils.formatCity(mDataList.get(position).getProvince()) + mDataList.get(position).getCity() + mDataList.get(position).getArea() + mDataList.get(position).getAddress());
        ImageView ivChecked = holder.getView(R.id.iv_checked);
        // ResCenterActivity.mDefault_resource_id is the receiver of equals, so it must be non-null
        // before any row binds. Exactly one icon is set in each branch, so a recycled row never
        // keeps a stale check mark.
        if (ResCenterActivity.mDefault_resource_id.equals(mDataList.get(position).getResource_id())) {
            ivChecked.setImageResource(R.drawable.ic_recharge_chekced);
        } else {
            ivChecked.setImageResource(R.drawable.ic_common_uncheked);
        }
        holder.setText(R.id.tv_area, "面积：" + mDataList.get(position).getOperation_area());
        holder.setText(R.id.tv_subject, "主体：" + mDataList.get(position).getOperation_subject_show());
        holder.setText(R.id.tv_desc, mDataList.get(position).getDesc());
        // The three action listeners capture the bound position and post the resource id under tag
        // "edit_res", "del_res" or "default_res". Nothing happens unless a subscriber for that tag
        // is registered.
        holder.getView(R.id.tv_res_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mDataList.get(position).getResource_id(), "edit_res");
            }
        });
        holder.getView(R.id.tv_res_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mDataList.get(position).getResource_id(), "del_res");

            }
        });
        holder.getView(R.id.layotu_defualt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mDataList.get(position).getResource_id(), "default_res");
            }
        });

        // Example: "a.jpg,b.jpg" splits into 2 parts, so cv_img3 is hidden, cv_img2 loads b.jpg
        // and cv_img1 loads a.jpg. Parts past the third are never shown. Visibility is set in
        // every branch because recycled holders keep the previous row's state.
        String[] split = mDataList.get(position).getPictures().split(",");
        if (split.length > 2) {
            holder.getView(R.id.cv_img3).setVisibility(View.VISIBLE);
            holder.setGlideImgUrl(R.id.cv_img3, split[2]);
        } else {
            holder.getView(R.id.cv_img3).setVisibility(View.GONE);
        }
        if (split.length > 1) {
            holder.getView(R.id.cv_img2).setVisibility(View.VISIBLE);
            holder.setGlideImgUrl(R.id.cv_img2, split[1]);
        } else {
            holder.getView(R.id.cv_img2).setVisibility(View.GONE);
        }
        // An empty pictures string splits into one empty element (length 1), so this emptiness
        // check is what hides cv_img1 when there are no pictures.
        if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
            holder.getView(R.id.cv_img1).setVisibility(View.VISIBLE);
            holder.setGlideImgUrl(R.id.cv_img1, split[0]);
        } else {
            holder.getView(R.id.cv_img1).setVisibility(View.GONE);
        }

        // The three picture listeners differ only in the index passed as "position" (0, 1 or 2),
        // which matches the split element shown in that view.
        holder.getView(R.id.cv_img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VpImageActivity.class);
                intent.putExtra("pictures", mDataList.get(position).getPictures());
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.cv_img2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VpImageActivity.class);
                intent.putExtra("pictures", mDataList.get(position).getPictures());
                intent.putExtra("position", 1);
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.cv_img3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VpImageActivity.class);
                intent.putExtra("pictures", mDataList.get(position).getPictures());
                intent.putExtra("position", 2);
                mContext.startActivity(intent);
            }
        });


    }

}
