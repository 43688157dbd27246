/*
 * RecyclerView holder that caches child views by id and offers setters that return this, so
 * several bindings chain on one holder. Images load through Glide with the application context.
 */
package com.syvania.nongbaishi.base;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.NApp;

public class SuperViewHolder extends RecyclerView.ViewHolder{
    /**
     * A view that was found once is served from this map afterwards; ids that resolve to null are
     * looked up again on each call.
     */
    private final SparseArray<View> views;

    public SuperViewHolder(View view) {
        super(view);
        views = new SparseArray<>();
    }

    /**
     * 按ID查找View并缓存，之后直接从缓存返回
     */
    public <T extends View> T getView(int id){
        View v = views.get(id);
        if(v==null){
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) v;
    }

    /**
     * TextView辅助方法
     */
    public SuperViewHolder setText(int viewId, String value){
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * ImageView辅助方法
     */
    public SuperViewHolder setGlideImgUrl(int viewId, String imgUrl) {
        ImageView draweeView=(ImageView)getView(viewId);
        // A null or empty name falls back to a bundled drawable; any other value is treated as a
        // path under a fixed image server, so "a.jpg" becomes that base followed by "a.jpg".
        if(TextUtils.isEmpty(imgUrl)){
            imgUrl = "android.resource://com.syvania.nongbaishi/drawable/default_img";
        }else {
            imgUrl = "http://app.farmservice.example/img/" + imgUrl;
        }
        Glide.with(NApp.getInstance()).load(imgUrl).into(draweeView);

        return this;
    }

    /**
     * ImageView辅助方法
     */
    public SuperViewHolder setGlideImgResId(int viewId, int resId) {
        ImageView draweeView=(ImageView)getView(viewId);
        Glide.with(NApp.getInstance()).load(resId).into(draweeView);
        return this;
    }

    public SuperViewHolder setHtmlText(int viewId, String htmlTxt){
        TextView tv = getView(viewId);

        // Html.fromHtml turns the markup into styled spans before they are set on the TextView.
        SpannableString sp = new SpannableString(Html.fromHtml(htmlTxt));
        tv.setText(sp);
        return this;
    }

}
