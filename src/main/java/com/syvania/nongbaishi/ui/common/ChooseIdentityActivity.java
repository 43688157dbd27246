/*
 * Lets the user pick a role, demand or supply, then opens the matching home screen. Tapping an
 * option sets actorType, swaps the two check icons and stores the choice under sp_actor_type
 * straight away. The next button saves is_choose_demand and opens MainActivity for demand or
 * SupplierActivity for supply. The header close button resets sp_actor_type to 0 and returns to
 * MainActivity.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

public class ChooseIdentityActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    LinearLayout mLayoutChooseGongying;
    ImageView mIvChooseGongying;
    LinearLayout mLayoutChooseXuqiu;
    ImageView mIvChooseXuqiu;
    TextView mTvChooseNext;

    private Context mContext;
    /**
     * Stays 0 until an option is tapped; the next button refuses to continue while it is 0.
     */
    private int actorType = 0; //角色类型，1：需求，2：供应
    private boolean isDemand; //是否是需求

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The header's back view shows a different drawable on this screen while keeping the back
        // id, so its tap still reaches the iv_header_back case.
        mIvHeaderBack.setImageResource(R.drawable.icon_login_del);
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("选择角色");
    }

    @Override
    protected void doBusiness(Context context) {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                // Leaving from the header discards any role already saved by tapping an option,
                // resetting the stored value to 0.
                SPUtil.put(mContext, "sp_actor_type", 0);
                startActivity(MainActivity.class);
                finish(false);
                break;
            case R.id.layout_choose_gongying:
                //点击选择供应
                actorType = 2;
                mIvChooseXuqiu.setImageResource(R.drawable.ic_common_uncheked);
                mIvChooseGongying.setImageResource(R.drawable.ic_common_selected);
                // The role is saved on tap, before next is pressed; tapping the other option
                // overwrites it.
                SPUtil.put(mContext, "sp_actor_type", 2);
                break;
            case R.id.layout_choose_xuqiu:
                //点击选择需求
                actorType = 1;
                mIvChooseXuqiu.setImageResource(R.drawable.ic_common_selected);
                mIvChooseGongying.setImageResource(R.drawable.ic_common_uncheked);
                SPUtil.put(mContext, "sp_actor_type", 1);
                break;
            case R.id.tv_choose_next:
                // Example: tapping supply then next gives actorType 2, which reaches the else
                // branch and opens SupplierActivity.
                if (actorType == 0) {
                    ToastUtil.showShort(mContext, "请选择身份");
                } else if (actorType == 1) {
                    isDemand = true;
                    startActivity(MainActivity.class);
                    SPUtil.put(mContext, "is_choose_demand", isDemand);
                    finish();
                } else {
                    isDemand = false;
                    startActivity(SupplierActivity.class);
                    SPUtil.put(mContext, "is_choose_demand", isDemand);
                    finish();
                }
                break;
        }
    }
}
