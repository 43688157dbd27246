package com.syvania.camera;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "识别中" spinner shown while a captured ID card is recognised. It cannot be cancelled by the
 * user; the host dismisses it.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        rootView.setPadding(padding, padding, padding, padding);
        rootView.setBackgroundColor(Color.parseColor("#CC000000"));

        rootView.addView(new ProgressBar(getActivity()));
        TextView tvText = new TextView(getActivity());
        tvText.setText("识别中...");
        tvText.setTextColor(Color.WHITE);
        tvText.setPadding(0, padding / 2, 0, 0);
        rootView.addView(tvText);

        //创建dialog
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        return dialog;
    }
}
