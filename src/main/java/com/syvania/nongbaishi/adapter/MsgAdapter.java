/*
 * Binds message entries into item_msg_list rows. Each row gets an icon background chosen by the
 * message type, plus the message's time, title and content.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.MutiMsgBean;

public class MsgAdapter extends ListBaseAdapter<MutiMsgBean> {
    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_msg_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder,int position) {
            View iv_img=holder.getView(R.id.img_icon);
            int type=mDataList.get(position).getType();
            // Type 1 gets the blue shape and types 2 and 3 get the yellow one. Any other type
            // leaves the background untouched, so a recycled view keeps the background it had
            // before.
            if(type == 1){
                iv_img.setBackgroundResource(R.drawable.shape_msg_blue);
            }else if (type==2){
                iv_img.setBackgroundResource(R.drawable.shape_msg_yellow);
            }else if (type==3){
                iv_img.setBackgroundResource(R.drawable.shape_msg_yellow);
            }
            holder.setText(R.id.tv_msg_time, mDataList.get(position).getTime());
            holder.setText(R.id.tv_msg_title, mDataList.get(position).getTitle());
            // Null or empty content shows "暂无消息" in place of a blank line.
            holder.setText(R.id.tv_msg_content, TextUtils.isEmpty(mDataList.get(position).getContent())?"暂无消息": mDataList.get(position).getContent());
    }
}
