package com.syvania.nongbaishi.widget;

import android.content.Context;

import com.syvania.nongbaishi.entity.OfferTypeBean;

import java.util.List;

/**
 * 选择首款比例弹窗: TakeNeedTypePopWin over the first-payment rates of an offer type.
 */
public class TakeFirstRatePopWin extends TakeNeedTypePopWin {

    public TakeFirstRatePopWin(Context context, List<OfferTypeBean.ListBean.PercentageBean> list, int type) {
        super(context, list, type, "首款比例");
    }
}
