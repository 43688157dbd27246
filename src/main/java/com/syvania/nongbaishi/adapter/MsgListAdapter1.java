package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ConstractorNoticeBean;
import com.syvania.nongbaishi.widget.CircleView;

public class MsgListAdapter1 extends ListBaseAdapter<ConstractorNoticeBean.ListBean> {
    public MsgListAdapter1(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_msg1_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        holder.setText(R.id.tv_msg_date, mDataList.get(position).getTime_show());
        holder.setText(R.id.tv_content, mDataList.get(position).getDesc());
        CircleView iv_is_unread = (CircleView) holder.getView(R.id.iv_is_unread);
        if (mDataList.get(position).getStatus().equals("1")) {
            iv_is_unread.setVisibility(View.GONE);
        } else {
            iv_is_unread.setVisibility(View.GONE);
        }
    }
}
