package com.syvania.nongbaishi.utils.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;

import org.simple.eventbus.EventBus;

/**
 * The shared result/confirm dialog (R.layout.dialog_common): an icon, a message and the buttons
 * tv_dialog_left / tv_dialog_right. Only one is shown at a time; hideLoadingDialog closes it.
 */
public class DialogUtil {
    /**
     * How long the button-less result dialog stays before it closes and posts "dialog_time_out".
     */
    private static final long TIME_OUT = 1500;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Dialog mDialog;

    /**
     * A result dialog without buttons. After TIME_OUT it closes and posts the String
     * "dialog_time_out", on which many screens finish, unless another dialog has replaced or
     * closed it by then.
     */
    public static void showDialog(Context context, int iconRes, String msg) {
        final Dialog dialog = show(context, iconRes, msg, -1, null);
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != dialog) {
                    return;
                }
                dismiss(dialog);
                EventBus.getDefault().post("dialog_time_out");
            }
        }, TIME_OUT);
    }

    /**
     * A dialog whose buttons are labelled by type. A click goes to l (when set) and then closes
     * this dialog.
     */
    public static void showDialog(Context context, int iconRes, String msg, int type, View.OnClickListener l) {
        show(context, iconRes, msg, type, l);
    }

    public static void hideLoadingDialog() {
        dismiss(mDialog);
    }

    private static Dialog show(Context context, int iconRes, String msg, int type, final View.OnClickListener l) {
        hideLoadingDialog();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((ImageView) dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(iconRes);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_dialog_msg);
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_dialog_left);
        TextView tvRight = (TextView) dialog.findViewById(R.id.tv_dialog_right);

        String[] labels = getLabels(type);
        if (labels == null) {
            dialog.findViewById(R.id.layout_dialog_buttons).setVisibility(View.GONE);
        } else {
            tvLeft.setText(labels[0]);
            tvLeft.setVisibility(labels[0] == null ? View.GONE : View.VISIBLE);
            tvRight.setText(labels[1]);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
                dismiss(dialog);
            }
        };
        tvLeft.setOnClickListener(click);
        tvRight.setOnClickListener(click);

        mDialog = dialog;
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Left and right labels per type; a null left label shows the right button alone, and a null
     * result (the result dialog) shows no buttons.
     */
    private static String[] getLabels(int type) {
        switch (type) {
            case -1:
                return null;
            case 0://提示、支付结果
            case 3:
                return new String[]{null, "确定"};
            case 1://已下单
                return new String[]{"查看订单", "邀请服务方"};
            case 4://去实名认证
            case 13:
                return new String[]{"取消", "去认证"};
            case 6://资料未完善
                return new String[]{"以后再说", "去完善"};
            case 7://同意/拒绝取消订单
                return new String[]{"否", "是"};
            case 10://退出登录
                return new String[]{"取消", "退出"};
            default://5 提交订单、9 切换身份/余额支付、11 确认报价
                return new String[]{"取消", "确定"};
        }
    }

    private static void dismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog == dialog) {
            mDialog = null;
        }
    }
}
