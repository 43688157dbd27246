/*
 * Binds rows of a charity-activity list. Every row gets the same fixed image address, title and
 * description, and the bean at the row's position is never read, so the number of rows comes only
 * from the list size.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.CommonwealBean;
import com.syvania.nongbaishi.utils.common.GlideRoundTransform;

/**
 * 公益活动 Adapter
 */
public class CommonwealAdapter extends ListBaseAdapter<CommonwealBean> {
    public CommonwealAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_commonweal_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView iv_logo = (ImageView)holder.getView(R.id.iv_activity_logo);
        String service_logo="http://imgsrc.baidu.com/imgad/pic/item/bf096b63f6246b60553a62a0e1f81a4c510fa22a.jpg";
        // Glide loads the fixed image into the row's logo view with CenterCrop first and
        // GlideRoundTransform second, in that order.
        Glide.with(mContext)
                .load(service_logo)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                .into(iv_logo);
        holder.setText(R.id.tv_commonweal_title,"让山区的小朋友也一起参与进来吧！");
        holder.setText(R.id.tv_commonweal_desc,"本活动主旨在于本活动主旨在于本活动主旨在于本活");
    }
}
