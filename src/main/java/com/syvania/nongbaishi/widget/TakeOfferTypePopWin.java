package com.syvania.nongbaishi.widget;

import android.content.Context;

import com.syvania.nongbaishi.entity.OfferTypeBean;

import java.util.List;

/**
 * 选择报价方式弹窗: TakeNeedTypePopWin over the offer types; pos indexes the list given.
 */
public class TakeOfferTypePopWin extends TakeNeedTypePopWin {

    public TakeOfferTypePopWin(Context context, List<OfferTypeBean.ListBean> list, int type) {
        super(context, list, type, "报价方式");
    }
}
