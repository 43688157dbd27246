/*
 * Binds each contractor entry into an item_constractor_list row with name, skills, distance, order
 * count, a rounded image and an invite button whose look follows the entry's is_inviter flag.
 * Clicking invite posts the service id on the default EventBus under the tag "invite_con", so any
 * subscriber on that tag handles the invitation. Clicking the rating view opens WebViewActivity on
 * a page built from the logged-in user's id and token plus the service id. The hosting context
 * must be a ConstractorListActivity, because the rating click casts mContext to it.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ConstractorListBean;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.utils.common.GlideRoundTransform;

import org.simple.eventbus.EventBus;

public class ConstractorAdapter extends ListBaseAdapter<ConstractorListBean.ListBean> {
    public ConstractorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_constractor_list;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        String servicename=mDataList.get(position).getService_name();
        // A null or empty name falls back to "无", so the name field is never left blank.
        holder.setText(R.id.tv_name,TextUtils.isEmpty(servicename)?"无":servicename);
        String skills=mDataList.get(position).getSkills();
        holder.setText(R.id.tv_shanchang,"擅长："+(!TextUtils.isEmpty(skills)?skills:"无"));
        holder.setText(R.id.tv_area,mDataList.get(position).getDistance());
        // Html.fromHtml turns the font tags into colour spans, so one TextView shows a grey label
        // and a green count; a count of 5 renders the label followed by a green "5".
        Spanned html=Html.fromHtml("<font color=#333333>已接单：</font><font color=#4DB44C>"+mDataList.get(position).getProject_num()+"</font>");
        TextView tv_yijiedan = (TextView)holder.getView(R.id.tv_yijiedan);
        tv_yijiedan.setText(html);
        holder.setGlideImgUrl(R.id.iv_img,mDataList.get(position).getTrademark());

        ImageView iv_img=(ImageView)holder.getView(R.id.iv_img);
        // The trademark path is appended to the image host. The transforms run in array order:
        // CenterCrop fills the frame first, then GlideRoundTransform rounds the cropped bitmap
        // with radius 10.
        Glide.with(mContext)
                .load("http://app.farm-service.example/img/" + mDataList.get(position).getTrademark())
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 10)})
                .into(iv_img);

        Spanned html1=Html.fromHtml("<font color=#333333>评价：</font><font color=#4DB44C>（"+mDataList.get(position).getProject_num()+"）</font>");
        TextView tv_pingjia=(TextView)holder.getView(R.id.tv_pingjia);
        tv_pingjia.setText(html1);
        TextView tv_invite=(TextView)holder.getView(R.id.tv_invite);
        // Rows are recycled, so both branches reset text, background and listener. Without that, a
        // row first bound as "邀请TA" would keep its click listener after it turns into an invited
        // row.
        if (mDataList.get(position).getIs_inviter()==1){
            tv_invite.setText("已邀请");
            tv_invite.setBackgroundResource(R.drawable.shape_gray_btn);
            tv_invite.setOnClickListener(null);
        }else{
            tv_invite.setText("邀请TA");
            tv_invite.setBackgroundResource(R.drawable.shape_grand_btn);
            tv_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads mDataList at click time through the captured final
                    // position, so it uses whatever entry sits at that index when tapped.
                    EventBus.getDefault().post(mDataList.get(position).getService_id(),"invite_con");
                }
            });
        }
        tv_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("param_title", "评价");
                // The user id, token and service id are concatenated into the query string without
                // URL encoding.
                intent.putExtra("param_url", "https://app.farm-service.example/client/constractor-comment?user_id=" + NApp.getUserId_2()+"&user_token="+ NApp.getUserToken()+"&service_id="+mDataList.get(position).getService_id());
                mContext.startActivity(intent);
                ((ConstractorListActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
