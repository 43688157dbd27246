package com.syvania.nongbaishi.utils.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.syvania.nongbaishi.R;

/**
 * 验证码输入框 (R.layout.dialog_order_code). Confirm hands the code to the listener and leaves the
 * dialog open: the caller closes it with hideLoadingDialog once the server has answered.
 */
public class OrderDialog {
    private static Dialog mDialog;

    public static void showDialog(Context context, String title, final OnInputCodeListener listener) {
        hideLoadingDialog();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_order_code);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) dialog.findViewById(R.id.tv_order_dialog_title)).setText(title);
        final EditText etCode = (EditText) dialog.findViewById(R.id.et_order_dialog_code);
        etCode.setHint(title);
        dialog.findViewById(R.id.tv_order_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoadingDialog();
            }
        });
        dialog.findViewById(R.id.tv_order_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInputCode(etCode.getText().toString().trim());
                }
            }
        });
        mDialog = dialog;
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideLoadingDialog() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog = null;
        }
    }

    public interface OnInputCodeListener {
        void onInputCode(String code);
    }
}
