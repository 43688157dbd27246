/*
 * Shows a text description that the caller passes in the extras, and in edit mode returns the
 * edited text to the caller. initParams reads detail_desc, isEdit (true when absent) and
 * desc_type. initViews fills the editor, and for read-only use it disables the editor and blanks
 * the confirm text. A confirm tap is ignored unless the screen is editable. When it is editable,
 * judgeNull rejects empty text, or else sets RESULT_OK with the text under the same detail_desc
 * key and finishes.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class DetailDescActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.view_close)
    View mViewClose;

    private Context mContext;
    private String detail_desc;
    private boolean isEdit;
    private int desc_type;     //描述类型

    @Override
    protected int setLayoutId() {
        return R.layout.activity_detail_desc;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        detail_desc = bundle.getString("detail_desc");
        // Because the default is true, callers that omit the flag get an editable screen.
        isEdit = bundle.getBoolean("isEdit", true);
        desc_type = bundle.getInt("desc_type", 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtContent.setText(detail_desc);
        // The text stays visible, but the editor takes no focus, shows no cursor and accepts no
        // input.
        if (!isEdit){
            mTvConfirm.setText("");
            mEtContent.setFocusable(false);
            mEtContent.setCursorVisible(false);
            mEtContent.setEnabled(false);
        }
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @OnClick({R.id.tv_confirm, R.id.view_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // In read-only mode a tap on confirm does nothing.
                if (isEdit){
                    judgeNull();
                }
                break;
            case R.id.view_close:
                finish();
                break;
        }
    }

    private void judgeNull(){
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)){
           ToastUtil.showShort(mContext,"请输入详细信息");
            return;
        }
        // The result uses the same key as the incoming extra, so a caller can read the text and
        // pass it back the same way.
        Intent intent = new Intent();
        intent.putExtra("detail_desc", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
