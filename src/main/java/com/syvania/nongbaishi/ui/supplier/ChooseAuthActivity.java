/*
 * Lets the user pick one of two options, geren or qiye, and passes the choice on to the next
 * screen. A tap on either choice row stores the code "2" or "1" in auth_type and swaps the two
 * check icons. The next button then opens ConstracotrAuthActivity with that code under the key
 * "auth_type" and closes this screen, or shows a toast if nothing has been picked.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

public class ChooseAuthActivity extends BaseActivity {


    /**
     * Package-private so the binding class in this package can assign them; each stays null until
     * it is bound.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    ImageView mIvChooseGeren;
    LinearLayout mLayoutChooseGeren;
    ImageView mIvChooseQiye;
    LinearLayout mLayoutChooseQiye;
    TextView mTvChooseNext;

    private Context mContext;

    /**
     * Stays null until a choice row is tapped, and the last tap wins; TextUtils.isEmpty treats
     * null and an empty string alike.
     */
    private String auth_type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_auth;
    }

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        mContext = this;


    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("认证选择");
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    /**
     * Called by the bound click listeners for all four clickable views; the switch on the view id
     * picks the branch, and ids not listed fall through and do nothing.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_choose_geren:
                auth_type="2";
                mIvChooseGeren.setImageResource(R.drawable.ic_common_selected);
                mIvChooseQiye.setImageResource(R.drawable.ic_common_uncheked);
                break;
            case R.id.layout_choose_qiye:
                auth_type="1";
                mIvChooseGeren.setImageResource(R.drawable.ic_common_uncheked);
                mIvChooseQiye.setImageResource(R.drawable.ic_common_selected);
                break;
            case R.id.tv_choose_next:
                // While auth_type is still null the user stays on this screen; for example,
                // tapping the qiye row and then next sends "1".
                if (TextUtils.isEmpty(auth_type)){
                    ToastUtil.showShort(mContext,"请选择认证");
                }else {
                    bundle.putString("auth_type",auth_type);
                    startActivity(ConstracotrAuthActivity.class, bundle);
                    // Calling finish after startActivity removes this screen from the back stack,
                    // so pressing back on the next screen skips over it.
                    finish();
                }

                break;

        }
    }
}
